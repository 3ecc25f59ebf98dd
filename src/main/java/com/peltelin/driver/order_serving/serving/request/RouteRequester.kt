package com.peltelin.driver.order_serving.serving.request

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse

/** Asks the server for the route plan of a carpool trip. */
class RouteRequester {
    fun requestRoutePlan(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse>) {
        NetManager.getInstance().sendRequest(
            NetRequest.Builder().api("dQueryRoutePlanning").params(RequestEnvService.getInstance().commonParams)
                .param("travel_id", travelId).build(),
            callback
        )
    }
}
