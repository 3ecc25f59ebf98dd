/*
 * Sends three order-boom requests to the server. Each one builds a NetRequest from a method name,
 * its own fields, the current city id from LocationService and the common parameters from
 * RequestEnvService. It then hands the request to NetManager along with the caller's callback.
 * Every function suspends on Dispatchers.IO while it does this and returns Unit, so results reach
 * the caller only through the callback.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.OutPushTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state, so instances are interchangeable and calls do not depend on each other.
 */
class OrderBoomBiz {

    /**
     * 派单奖励爆炸通知
     */
    suspend fun requestAddNotice(boomDate: String, boomRange: String, callback: NetRequestCallback<BaseNetResponse>) {
        // Reading the push setting and the city and building the request all run on the IO
        // dispatcher, not on the caller's thread.
        withContext(Dispatchers.IO) {
            // the server expects 1/0 rather than a boolean
            val isAllowOutPush = if (OutPushTool.isAllowOutPush()) 1 else 0
            val request = NetRequest.Builder()
                .method("dOrderBoomNotice")
                .param("is_allow_out_push", isAllowOutPush)
                .param("boom_date", boomDate)
                .param("boom_range", boomRange)
                .param("city_id", LocationService.getInstance().cityId)
                .params(RequestEnvService.getInstance().commonParams)
                .build()
            // The callback is passed on unchanged, so its type parameter decides how the response
            // is parsed.
            NetManager.getInstance().request(request, callback)
        }
    }

    /**
     * 派单奖励特权图谱
     */
    suspend  fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        withContext(Dispatchers.IO) {
            // Unlike the other two requests, this one sends no date or range, only the city and
            // the common parameters.
            val request = NetRequest.Builder()
                .method("dOrderBoom")
                .param("city_id", LocationService.getInstance().cityId)
                .params(RequestEnvService.getInstance().commonParams)
                .build()
            NetManager.getInstance().request(request, callback)
        }
    }

    /**
     * 派单奖励爆炸 获取特权列表
     */
    suspend fun requestPrivilegeList(boomDate: String, boomRange: String, callback: NetRequestCallback<PrivilegeListResponse>) {
        withContext(Dispatchers.IO) {
            // Sends the same date, range and city fields as requestAddNotice but leaves out
            // is_allow_out_push.
            val request = NetRequest.Builder()
                .method("dOrderBoomPrivilege")
                .param("boom_date", boomDate)
                .param("boom_range", boomRange)
                .param("city_id", LocationService.getInstance().cityId)
                .params(RequestEnvService.getInstance().commonParams)
                .build()
            NetManager.getInstance().request(request, callback)

        }
    }

}
