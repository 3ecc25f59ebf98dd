/*
 * Builds and sends the dCheckTravelStatus request for one travel id, with a callback typed to
 * CheckTravelStatusResponse; running the object as a suspend CoroutineScope block triggers the
 * send.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

/**
 * 查询行程状态接口
 */
internal class CheckTravelStatusLambda(
        private val travelId: String,
        private val callback: NetRequestCallback<CheckTravelStatusResponse>) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val request = NetRequest.Builder()
                .api("dCheckTravelStatus")
                .params(RequestEnvService.getInstance().params)
                .param("travel_id", travelId)
                .build()
        return NetManager.getInstance().send(request, callback)
    }

}
