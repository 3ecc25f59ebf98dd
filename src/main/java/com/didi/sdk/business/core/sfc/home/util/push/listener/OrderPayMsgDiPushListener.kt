/*
 * Logs every received push message, then reads its oid into an OrderPaidModel and passes that to
 * the callback. Messages without an oid, or that fail to parse, produce no callback.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class OrderPayMsgDiPushListener(private val block: ((OrderPaidModel) -> Unit)) :
    CommonDiPushListener {
    companion object{
        private const val TAG = "OrderPayMsgDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        // The raw message is logged before the emptiness check, so empty messages still leave a
        // log line.
        ApiLogHelper.getInstance()
            .info(TAG, "commonMsgType = ${getTargetMsgType()}, data = $msg")
        parseFromPushMsg(msg)
    }

    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) return

        try {
            val oid = JSONObject(msg!!).optString("oid")
            if (StringUtils.isEmpty(oid)) return
            // Only oid is read, and any other fields are ignored.
            block(OrderPaidModel(oid))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiLogHelper.getInstance().info(TAG, "parse error")
        }
    }

    override fun getTargetMsgType(): Int {
        return 303
    }
}
