/*
 * Turns a JSON push message into an OrderCancelModel and hands it to the callback given at
 * construction. Messages that are empty, lack an oid, or fail to parse produce no callback.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class OrderCancelledDiPushListener(private val block: ((OrderCancelModel) -> Unit)) :
    CommonDiPushListener {
    companion object {
        private const val TAG = "OrderCancelledDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        // Empty messages return here without logging anything.
        if (StringUtils.isEmpty(msg))  return

        try {
            // optString returns an empty string for a missing key, so a message without oid stops
            // at the next check. text and tts may still come out empty.
            val oid = JSONObject(msg).optString("oid")
            if (StringUtils.isEmpty(oid)) return
            val text = JSONObject(msg).optString("text")
            val tts = JSONObject(msg).optString("tts")
            // The callback runs inside the try, so an exception it throws is also caught and
            // logged as a parse error.
            block(OrderCancelModel(oid, text, tts))
        } catch (e: Exception) {
            e.printStackTrace()
            ApiLogHelper.getInstance().info(TAG, "parse passenger cancel err")
        }
    }

    override fun getTargetMsgType(): Int {
        return 13
    }
}
