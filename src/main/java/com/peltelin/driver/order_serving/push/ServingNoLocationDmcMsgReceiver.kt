/*
 * Logs each push message of the one type that getTargetMsgTypes lists, then records a tracking
 * event with its order id and status when it carries data.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg

class ServingNoLocationDmcMsgReceiver : DmcDiPushListener<ServingNoLocationMsg> {
    override fun onReceived(dmcMsg: DmcMsg<ServingNoLocationMsg>) {
        ApiLogHelper.getLogger().info("ServingNoLocationDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.data}")
        // A null payload is still logged above but sends no tracking event.
        val msg = dmcMsg.data ?: return
        EventTracker.getTracker().track(
            "hh_tech_serving_no_location_push_resp_ck",
            mapOf(
                "oid" to msg.orderId,
                "order_status" to msg.orderStatus
            )
        )
    }

    /**
     * onReceived's log line prints this same array.
     */
    override fun getTargetMsgTypes() = intArrayOf(991005)
}
