/*
 * Wraps a list position into an Intent transform that adds it as an Int extra and returns the same
 * Intent, since putExtra returns its receiver.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.content.Intent

/**
 * Intent 加位置 extra。
 */
class PositionIntentFunction(private val position: Int) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        return putPositionExtra(intent)
    }

    fun putPositionExtra(intent: Intent): Intent {
        return intent.putExtra("param_sfc_match_order_list_position", position)
    }
}
