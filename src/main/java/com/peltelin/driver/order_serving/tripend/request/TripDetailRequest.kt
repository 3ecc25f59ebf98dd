package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

/** Asks for a finished trip's details. */
class TripDetailRequest {
    fun request(
        orderId: String,
        travelID: String?,
        isSettled: Boolean,
        showInsurance: Boolean,
        callback: NetRequestCallback<NTripDetailResponse>
    ) {
        // The flags go out as 1 or 0. The common environment params are put first, and the trip's
        // own params are added after them.
        NetManager.getInstance().sendRequest(
            NetRequest.Builder().api("dGetTripDetail").params(RequestEnvService.getInstance().commonParams)
                .param("oid", orderId).param("travel_id", travelID)
                .param("is_settled", if (isSettled) 1 else 0).param("show_insurance", if (showInsurance) 1 else 0)
                .build(),
            callback
        )
    }
}
