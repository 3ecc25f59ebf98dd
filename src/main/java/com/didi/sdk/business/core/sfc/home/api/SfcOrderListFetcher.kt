/*
 * Sends one "dGetSfcOrderList" request for the order list, combining the order token, the current
 * city and coordinates with the caller's parameter map, and passes the reply to the callback given
 * at construction.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.CoroutineScope

/**
 * 获取订单列表数据接口
 */
class SfcOrderListFetcher(private val params: Map<String, Any>, private val callback: NetRequestCallback<SFCOrderResponse>) {

    fun runInScope(scope: CoroutineScope): Any? {
        // This request uses getOrderToken instead of the getToken used by the other two fetchers,
        // and the caller's map is added after the location fields.
        return NetManager.getInstance().request(
            NetRequest.Builder()
                .method("dGetSfcOrderList")
                .token(RequestEnvService.getInstance().getOrderToken())
                .param("city_id", LocationService.getInstance().getCityId())
                .param("lat", LocationService.getInstance().getLat())
                .param("lng", LocationService.getInstance().getLng())
                .params(params)
                .build(),
            callback
        )
    }
}
