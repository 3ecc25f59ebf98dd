/*
 * Sends a tracking event when the voice assistant card is shown. The order id is attached under
 * "order_id" only when it is non-null.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.EventTracker

class VoiceAssistantOmegaUtil {
    companion object {
        @JvmStatic
        fun voiceAssistantCardShow(orderId:String?){
            val map = mutableMapOf<String,Any>()
            orderId?.let {
                map["order_id"] = it
            }
            EventTracker.getInstance().trackEvent("hh_voice_assistant_card_sw",map)
        }
    }
}
