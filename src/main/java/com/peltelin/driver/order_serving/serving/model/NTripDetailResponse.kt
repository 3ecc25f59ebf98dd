package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo

/** The details of a finished trip, with its evaluation. */
class NTripDetailResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * Null when the trip details carry no evaluate_info.
         */
        @SerializedName("evaluate_info")
        var evaluateInfo: EvaluateInfo? = null
    }
}
