package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The route plan of a carpool trip. */
class QueryRoutePlanningResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * Null when the reply has no list; the stops keep the order the server sent.
         */
        var list: List<NRoutePlanData>? = null
    }
}
