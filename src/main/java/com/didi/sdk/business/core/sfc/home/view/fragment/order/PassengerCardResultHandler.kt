/*
 * Acts as a Boolean callback, with invoke forwarding to onResult, which picks one of two paths
 * from the success flag.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity

/**
 * 乘客卡片弹窗结果回调：成功则打开行前详情页，否则刷新列表。
 */
class PassengerCardResultHandler(
    private val fragment: MatchOrderListFragment,
    private val passengerCard: SFCOrderResponse.PassengerCard?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        onResult(success)
    }

    fun onResult(success: Boolean) {
        if (success) {
            // Title and message are read null-safely, so a null card or detail passes nulls to
            // start. The second argument is always an empty string.
            val context = fragment.activity
            val title = passengerCard?.detail?.title
            val message = passengerCard?.message
            SFCTravelBeforeDetailActivity.start(context, "", title, message)
        } else {
            fragment.presenter.reload()
        }
    }
}
