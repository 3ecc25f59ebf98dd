package com.peltelin.driver.util

import com.didi.sdk.business.api.EventTracker

/** Analytics of the serving popup. */
object ServingPopupTracker {
    @JvmStatic
    fun trackClose() {
        // The close event is sent with no properties.
        EventTracker.getInstance().trackEvent("hh_serving_popup_close_ck", emptyMap<String, Any?>())
    }
}
