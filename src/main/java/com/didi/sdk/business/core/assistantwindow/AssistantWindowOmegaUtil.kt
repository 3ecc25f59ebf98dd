/*
 * Sends dock events to the shared EventTracker singleton, with each call logging one event that
 * carries the page and two dock status values.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.EventTracker

class AssistantWindowOmegaUtil {
    companion object {
        @JvmStatic
        fun reportDockSwitch(page: String, dock_status: String, dock_status_sub: String) {
            // The switch and check events send the same three keys and differ only in the event
            // name.
            EventTracker.getInstance().trackEvent("hh_dri_dock_sw", mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }

        @JvmStatic
        fun reportDockCheck(page: String, dock_status: String, dock_status_sub: String) {
            EventTracker.getInstance().trackEvent("hh_dri_dock_ck", mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }

    }
}
