/*
 * Builds a time-picker request that carries the current city and, when given, the order's oid,
 * then sends it through NetManager. The parsed SFCTimePickerResponse goes to the callback supplied
 * at construction, and invoke returns whatever sendRequest returns.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Fetch 时间选择器的信息
 */
class SfcTimePickerFetcher(
    private val oid: String,
    private val callback: NetRequestCallback<SFCTimePickerResponse>
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val params: MutableMap<String, String> = LinkedHashMap()
        // The oid key is left out when oid is empty, so the request then carries only city_id.
        if (!StringUtils.isEmpty(oid)) {
            params["oid"] = oid
        }
        // Environment and city id come from the singletons on each call, so repeated calls pick up
        // current values.
        val request = NetRequest.Builder()
            .url("dGetSfcTimePicker")
            .env(RequestEnvService.getInstance().requestEnv)
            .addParam("city_id", LocationService.getInstance().cityId)
            .params(params)
            .build()
        return NetManager.getInstance().sendRequest(request, callback)
    }
}
