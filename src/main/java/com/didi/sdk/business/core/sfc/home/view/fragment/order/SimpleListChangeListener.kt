/*
 * Handles a county pick. The item is always saved first; only if its tag is an Address are the
 * parent address, county label and filter state updated, before reload and tracking.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

/**
 * 区县列表选择改变 —— 更新父地址与筛选栏，重新加载并埋点。
 */
class SimpleListChangeListener(private val fragment: MatchOrderListFragment) :
    SFCSimpleListDialog.OnSelectChangedListener {

    override fun onChanged(data: SFCSimpleListDialog.PickItem) {
        fragment.saveSelectedItem(data)
        // A tag that is not an Address stops here, so the pick stays saved but nothing reloads.
        val address = data.tag as? Address ?: return
        fragment.presenter.setParentAddress(address)
        fragment.countyItem?.text = address.name ?: ""
        fragment.refreshFilterState()
        fragment.presenter.reload()
        EventTracker.getInstance().trackEvent(
            "hh_sfc_filter_content_ck",
            fragment.buildFilterParams("county_select", address.name)
        )
    }
}
