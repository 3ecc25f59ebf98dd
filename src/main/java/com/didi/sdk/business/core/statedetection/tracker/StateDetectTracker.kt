package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.core.statedetection.track.StateDetectTracker as Tracker

/** The state-detection tracker under the names the location row uses. */
object StateDetectTracker {

    @JvmStatic
    fun report(block: Int, item: Any?) = Tracker.trackShow(block, item)

    @JvmStatic
    fun reportClick(block: Int, item: Any?, buttonText: String) = Tracker.trackClick(block, item, buttonText)
}
