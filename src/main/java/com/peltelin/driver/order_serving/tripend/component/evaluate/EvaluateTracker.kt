package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didi.sdk.business.api.EventTracker

/** Analytics of the trip-end evaluation. */
object EvaluateTracker {
    @JvmStatic
    fun trackEvaluate(stateEvaluate: Int) {
        // The chosen option's state is sent as given under state_evaluate.
        EventTracker.getInstance().trackEvent("hh_trip_end_evaluate_ck", mapOf("state_evaluate" to stateEvaluate))
    }
}
