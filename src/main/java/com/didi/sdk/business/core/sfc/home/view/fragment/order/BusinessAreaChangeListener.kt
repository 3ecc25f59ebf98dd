/*
 * Handles a business-area pick. It sets the child address on the fragment's presenter, shows its
 * name on the filter item, refreshes the filter state and reloads. It then logs the pick with the
 * shared filter tracking event.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog

/**
 * 商圈选择改变 —— 更新子地址与筛选栏，重新加载并埋点。
 */
class BusinessAreaChangeListener(private val fragment: MatchOrderListFragment) :
    SFCBusinessAreaDialog.OnSelectBusinessAreaChangedListener {

    override fun onChanged(parentAddress: Address, childAddress: Address) {
        fragment.presenter.setChildAddress(childAddress)
        // A null name shows as empty text. If the item view is null, the assignment is skipped.
        fragment.businessAreaItem?.text = childAddress.name ?: ""
        fragment.refreshFilterState()
        fragment.presenter.reload()
        EventTracker.getInstance().trackEvent(
            "hh_sfc_filter_content_ck",
            fragment.buildFilterParams("popular_select", childAddress.name)
        )
    }
}
