package com.didi.sdk.business.core.statedetection.track

import com.didi.sdk.business.api.EventTracker

/** Shows and clicks of the state-detection rows. */
object StateDetectTracker {

    @JvmStatic
    fun trackShow(block: Int, item: Any?) {
        // block and item go into the event params as given; item may be null.
        EventTracker.getInstance().trackEvent("hh_state_detection_item_sw", mapOf("block" to block, "item" to item))
    }

    @JvmStatic
    fun trackClick(block: Int, item: Any?, buttonText: String) {
        // Same params as the show event, plus the button text.
        EventTracker.getInstance().trackEvent(
            "hh_state_detection_item_ck", mapOf("block" to block, "item" to item, "button" to buttonText))
    }
}
