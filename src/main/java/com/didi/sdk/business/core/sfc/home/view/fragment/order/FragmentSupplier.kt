/*
 * Exposes one fixed Fragment as a no-argument function; invoke and getFragment both return the
 * instance given at construction.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.fragment.app.Fragment

/**
 * viewModels 委托默认的 ownerProducer：返回 Fragment 自身。
 */
class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    fun getFragment(): Fragment {
        return fragment
    }

    override fun invoke(): Fragment {
        return getFragment()
    }
}
