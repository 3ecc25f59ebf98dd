/*
 * Sends a message-item exposure event to EventTracker under an "hh_"-prefixed id.
 */
package com.didi.sdk.business.core.msg.omega

import com.didi.sdk.business.api.EventTracker
import kotlin.jvm.JvmStatic

object HHMsgOmegaUtil {

    private val EVENT_ID_PREFIX = "hh_"

    @JvmStatic
    fun trackMsgItemSw(page: String?, statisticsContent: String?) {
        val params: MutableMap<String, String> = HashMap()
        // A null argument leaves its key out of the map instead of sending a value.
        page?.let { params["page"] = it }
        statisticsContent?.let { params["statistics_content"] = it }
        EventTracker.instance.trackEvent(EVENT_ID_PREFIX + "msg_item_sw", params)
    }

}
