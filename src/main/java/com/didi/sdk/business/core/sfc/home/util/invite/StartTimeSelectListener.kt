/*
 * Starts an order invite for the start time chosen in SFCTimePicker, or, when an order is already
 * cached, reports failure to the host and starts nothing.
 */
package com.didi.sdk.business.core.sfc.home.util.invite

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.home.widget.SFCTimePicker

class StartTimeSelectListener(private val host: OrderInviteManager.Host, private val oid: String, private val orderParam: InviteParam?, private val type: Int?, private val tag: String?) : SFCTimePicker.OnSelectTimeChangedListener{
    override fun onChanged(time: Long, displayName: String) {
        if (BroadOrderApi.getInstance().orderCache.order != null) {
            // A cached order conflicts with starting the invite
            ApiLogHelper.getInstance().log("InviteTravelManager", "invite fail: ordercache isn't null，grab order conflict")
            host.fail(oid, false)
            return
        }
        // Order fields come from orderParam and are all null when it is null; the picked time,
        // type and tag come from this listener.
        val inviteParam = InviteRequest(orderParam?.orderId, orderParam?.productId, time, type, tag, orderParam?.cityId, orderParam?.extra)
        OrderInviteManager.startInvite(inviteParam)
    }
}
