package com.didi.sdk.business.view.dialog.kf.bottom_style

import android.view.ViewGroup
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

/**
 * Bottom dialog whose content group, between the message and the buttons, takes the caller's own
 * views.
 */
open class KfDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {

    /**
     * Looked up on each call; null before the view exists or when the layout lacks content_group.
     */
    override fun contentGroup(): ViewGroup? = view?.findViewById(R.id.content_group)
}
