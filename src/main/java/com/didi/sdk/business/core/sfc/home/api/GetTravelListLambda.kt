/*
 * Requests the travel list through dGetTravelList using only the shared environment parameters,
 * since the constructor takes nothing but the callback; running the object as a suspend
 * CoroutineScope block performs the send.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

/**
 * 查询行程列表接口
 */
internal class GetTravelListLambda(
        private val callback: NetRequestCallback<SFCTravelResponse>) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val request = NetRequest.Builder()
                .api("dGetTravelList")
                .params(RequestEnvService.getInstance().params)
                .build()
        // Whatever NetManager.send returns becomes the block's value.
        return NetManager.getInstance().send(request, callback)
    }

}
