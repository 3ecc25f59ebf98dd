/*
 * Receives push messages of the single type named in getTargetMsgTypes, logs each one, and passes
 * its order id and recording state to the order cache.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/**
 * 录音相关的DMC推送消息接收器，收到消息后更新订单缓存
 */
class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg> {

    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        ApiLogHelper.getInstance().log(
            "OrderServingRecordDmcMsgReceiver -> ",
            "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.data}"
        )

        // A message without data is still logged above, but it leaves the order cache untouched.
        val data = dmcMsg.data ?: return

        OrderCacheManager.getInstance().updateRecord(data.orderId, data.recordState)
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991004)
    }
}
