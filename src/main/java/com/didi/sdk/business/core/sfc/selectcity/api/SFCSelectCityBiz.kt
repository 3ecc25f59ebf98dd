/*
 * Builds a dGetDestCity request from the current request environment and the location service's
 * city id, latitude and longitude, then hands it to NetManager with the caller's callback, all on
 * the IO dispatcher.
 */
package com.didi.sdk.business.core.sfc.selectcity.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SFCSelectCityBiz {
    suspend fun getDestCity(callback: NetRequestCallback<SFCDestCityResponse>) {
        // The function returns nothing itself, so the caller gets the result only through the
        // callback passed to send.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .operation("dGetDestCity")
                .env(RequestEnvService.getInstance().getEnv())
                .param("city_id", LocationService.getInstance().getCityId())
                .param("lat", LocationService.getInstance().getLat())
                .param("lng", LocationService.getInstance().getLng())
                .build()

            NetManager.getInstance().send(request, callback)
        }
    }

}
