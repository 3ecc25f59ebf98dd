/*
 * Sends one "dSfcIndex" request for home-page data, carrying only the session token and the
 * current city id, and passes the reply to the callback given at construction.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

/**
 * 首页数据接口
 */
class SfcIndexFetcher(private val callback: NetRequestCallback<SFCIndexResponse>) {

    fun runInScope(scope: CoroutineScope): Any? {
        // Token and city id are read again on every call, so two calls may send different values;
        // the return of request is passed through as is.
        return NetManager.getInstance().request(
            NetRequest.Builder()
                .method("dSfcIndex")
                .token(RequestEnvService.getInstance().getToken())
                .param("city_id", LocationService.getInstance().getCityId())
                .build(),
            callback
        )
    }
}
