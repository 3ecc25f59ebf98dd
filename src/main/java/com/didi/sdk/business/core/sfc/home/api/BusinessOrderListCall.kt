/*
 * Builds the order-list request against the order-list host with the current city id plus the
 * caller's params, and hands the SFCOrderResponse to the given callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

class BusinessOrderListCall(
    private val params: Map<String, Any?>,
    private val callback: NetRequestCallback<SFCOrderResponse>
) {
    /**
     * The host and city id are read on each call, not at construction, so a reused instance
     * follows later location changes.
     */
    operator fun invoke(scope: CoroutineScope) = NetRequest.Builder()
        .path("dBusinessOrderList")
        .host(RequestEnvService.get().orderListHost)
        .param("city_id", LocationService.get().cityId)
        .params(params)
        .build().let { netRequest ->
            NetManager.getInstance().execute(netRequest, callback)
        }
}
