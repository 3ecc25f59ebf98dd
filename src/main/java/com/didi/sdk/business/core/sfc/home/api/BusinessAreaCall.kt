/*
 * Builds the business-area request against the sfc host with the current city id plus the caller's
 * params, and hands the SFCBusinessAreaResponse to the given callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

class BusinessAreaCall(
    private val params: Map<String, Any?>,
    private val callback: NetRequestCallback<SFCBusinessAreaResponse>
) {
    /**
     * The host and city id are read on each call, not at construction, so a kept instance follows
     * later location changes.
     */
    operator fun invoke(scope: CoroutineScope) = NetRequest.Builder()
        .path("dBusinessArea")
        .host(RequestEnvService.get().sfcHost)
        .param("city_id", LocationService.get().cityId)
        .params(params)
        .build().let { netRequest ->
            NetManager.getInstance().execute(netRequest, callback)
        }
}
