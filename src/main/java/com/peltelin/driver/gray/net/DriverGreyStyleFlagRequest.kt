/*
 * Fetches the gray style flag from the getIndexGrayStyle API and reports it through the caller's
 * callback. The request is built and then sent through NetManager with an anonymous callback. That
 * callback turns each response or error into a call to onGrayStyleOn or onGrayStyleOff.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Driver 端灰度风格 driver flag 请求的实现类
 */
class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    override fun request(callback: GreyStyleFlagRequest.Callback) {
        // The base URL is read from RequestEnvService at each call, so the flag comes from
        // whichever environment is current.
        val request = NetRequest.Builder()
                .baseUrl(RequestEnvService.getInstance().getBaseUrl())
                .apiName("getIndexGrayStyle")
                .threadType(ThreadType.WORKER)
                .build()


        val netCallback = object : NetRequestCallback<GrayStyleResponse> {
            override fun onReceiveResponse(id: String?, result: GrayStyleResponse?) {

                handleResponse(id, result)
            }

            // A network error counts as flag off, so the gray style stays disabled when the
            // request fails.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {

                callback.onGrayStyleOff()

            }

            private fun handleResponse(id: String?, response: GrayStyleResponse?) {
                val responseData = response?.data
                // A null response, null data or a false flag all fall back to off; only a true
                // isGrayStyle() turns the style on.
                if (response == null || responseData == null || !responseData.isGrayStyle()) {
                    // 没有数据或标志为 false 时不使用灰度风格
                    callback.onGrayStyleOff()
                } else {
                    callback.onGrayStyleOn()
                }
            }

        }

        NetManager.getInstance().send(request, netCallback)

    }

}
