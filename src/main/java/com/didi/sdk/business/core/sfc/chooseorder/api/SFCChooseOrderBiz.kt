/*
 * Sends three network operations for the travel named by travelId: loading a choose-order page,
 * fetching pre-cancel information, and cancelling. Each suspend function switches to the IO
 * dispatcher, builds a NetRequest with the environment's common parameters and travel_id, and
 * hands it to NetManager. Results reach the caller only through the supplied callback, since no
 * function returns a value. The object keeps no state of its own, so each call is independent of
 * the others.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCCancelTravelResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SFCChooseOrderBiz {
    /**
     * Also sends the city id and coordinates, read from LocationService when the call is made, so
     * the page request carries the device's location at that moment.
     */
    suspend fun getSfcChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) {
        // The request is built and sent off the caller's thread, and the function resumes on the
        // caller's context only after sendRequest returns.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setOperation("dGetSfcChooseOrderPage")
                .setCommonParams(RequestEnvService.instance().getCommonParams())
                .addParam("travel_id", travelId)
                .addParam("city_id", LocationService.instance().getCityId())
                .addParam("lat", LocationService.instance().getLat())
                .addParam("lng", LocationService.instance().getLng())
                .build()
            NetManager.instance().sendRequest(request, callback)
        }
    }

    /**
     * Unlike the page request, this sends no location, only travel_id on top of the common
     * parameters.
     */
    suspend fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<SFCPreCancelTravelResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setOperation("dGetPreCancelTravelInfo")
                .setCommonParams(RequestEnvService.instance().getCommonParams())
                .addParam("travel_id", travelId)
                .build()
            NetManager.instance().sendRequest(request, callback)
        }
    }

    /**
     * Has the same shape as the pre-cancel call; only the operation name and the response type
     * given to the callback differ.
     */
    suspend fun cancelTravel(travelId: String, callback: NetRequestCallback<SFCCancelTravelResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setOperation("dCancelTravel")
                .setCommonParams(RequestEnvService.instance().getCommonParams())
                .addParam("travel_id", travelId)
                .build()
            NetManager.instance().sendRequest(request, callback)
        }
    }
}
