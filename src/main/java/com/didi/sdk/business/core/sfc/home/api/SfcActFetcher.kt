/*
 * Sends one "dGetSfcIndexActs" request for home-page activity data and passes the reply to the
 * callback given at construction. Each call reads the token, city and coordinates from the shared
 * services again, so the request reflects the current session and position.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

/**
 * 获取首页活动数据接口
 */
class SfcActFetcher(private val callback: NetRequestCallback<SFCActResponse>) {

    fun runInScope(scope: CoroutineScope): Any? {
        // The send_time value is read in milliseconds when the request is built, and whatever
        // request returns is handed back unchanged.
        return NetManager.getInstance().request(
            NetRequest.Builder()
                .method("dGetSfcIndexActs")
                .token(RequestEnvService.getInstance().getToken())
                .param("city_id", LocationService.getInstance().getCityId())
                .param("lat", LocationService.getInstance().getLat())
                .param("lng", LocationService.getInstance().getLng())
                .param("send_time", System.currentTimeMillis())
                .param("resource_name", "d_swan_banner_sfc")
                .build(),
            callback
        )
    }
}
