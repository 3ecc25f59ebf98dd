/*
 * Builds and sends the dCheckStriveOrder request for one order id. The class is itself a suspend
 * CoroutineScope block, so callers run it as a coroutine body, and the network layer receives the
 * given callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

/**
 * 检查抢单接口
 */
internal class CheckStriveOrderLambda(
        private val oid: String,
        private val callback: NetRequestCallback<BaseNetResponse>) : suspend CoroutineScope.() -> Any? {
    /**
     * The scope receiver is unused; only oid and callback feed the request.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val request = NetRequest.Builder()
                .api("dCheckStriveOrder")
                .params(RequestEnvService.getInstance().envParams)
                .param("oid", oid)
                .build()
        return NetManager.getInstance().send(request, callback)
    }

}
