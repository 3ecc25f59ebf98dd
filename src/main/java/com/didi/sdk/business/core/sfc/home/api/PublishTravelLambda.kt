/*
 * Publishes a travel through dPublishTravel by combining, in order, the environment parameters,
 * the current city and coordinates from LocationService, and then the caller's map into one
 * request sent with a SFCPublishTravelResponse callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

/**
 * 发布行程接口
 */
internal class PublishTravelLambda(
    private val params: Map<String, Any?>,
    private val callback: NetRequestCallback<SFCPublishTravelResponse>) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val request = NetRequest.Builder()
                .api("dPublishTravel")
                .params(RequestEnvService.getInstance().params)
                .param("city_id", LocationService.getInstance().getCityId())
                .param("lat", LocationService.getInstance().getLatitude())
                .param("lng", LocationService.getInstance().getLongitude())
                .params(params)
                .build()
        return NetManager.getInstance().send(request, callback)
    }

}
