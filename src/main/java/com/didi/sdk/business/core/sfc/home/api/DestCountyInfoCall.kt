/*
 * Asks the sfc host for county info about a destination city, sending the device's current city
 * and coordinates with it, and hands the SFCDestCountyResponse to the given callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

class DestCountyInfoCall(
    private val targetCityId: Int,
    private val callback: NetRequestCallback<SFCDestCountyResponse>
){
    /**
     * The target city id is fixed when the object is built, while city_id, lat and lng come from
     * LocationService on each call, so one instance can be reused as the device moves.
     */
    operator fun invoke(scope: CoroutineScope) = NetRequest.Builder()
        .path("dGetDestCountyInfo")
        .host(RequestEnvService.get().sfcHost)
        .param("target_city_id", targetCityId)
        .param("city_id", LocationService.get().cityId)
        .param("lat", LocationService.get().lat)
        .param("lng", LocationService.get().lng)
        .build().let { netRequest ->
            NetManager.getInstance().execute(netRequest, callback)
        }
}
