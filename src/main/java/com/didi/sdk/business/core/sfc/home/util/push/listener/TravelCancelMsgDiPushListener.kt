/*
 * Logs each incoming push message and parses it once into a JSONObject. It then passes travel_id
 * and text to the callback as a TravelCancelModel. Messages with an empty or missing travel_id are
 * dropped.
 */
package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.tools.utils.StringUtils
import org.json.JSONObject

class TravelCancelMsgDiPushListener(private val block: ((TravelCancelModel) -> Unit)) :
    CommonDiPushListener{
    companion object{
        private const val TAG = "TravelCancelMsgDiPushListener -> "
    }

    override fun onReceived(msg: String?) {
        ApiLogHelper.getInstance()
            .info(TAG, "commonMsgType = ${getTargetMsgType()}, data = $msg")
        parseFromPushMsg(msg)
    }

    private fun parseFromPushMsg(msg: String?) {
        if (StringUtils.isEmpty(msg)) return

        try {
            // The message is parsed once and reused for both fields.
            val json = JSONObject(msg!!)
            val travelId = json.optString("travel_id")
            val text = json.optString("text")
            // text is read before this check but is used only when travel_id is present. A missing
            // text becomes an empty string.
            if (StringUtils.isEmpty(travelId)) return
            block(TravelCancelModel(travelId, text))
        } catch (e: Exception) {
            // Unlike the other two listeners, this one only logs the failure and prints no stack
            // trace.
            ApiLogHelper.getInstance().info(TAG, "parse error")
        }
    }

    override fun getTargetMsgType(): Int {
        return 3300
    }
}
