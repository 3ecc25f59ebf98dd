/*
 * Reports a smart call's status to the server. uploadCallStatus posts the work to the main thread.
 * There, sendCallStatus builds a request against the environment's base URL with the order id,
 * phone id, phone type and status. It passes the request to the shared network manager, along with
 * the caller's optional callback.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.MainThreadScheduler

class SmartCallingBiz {

    companion object {

        @JvmStatic
        fun uploadCallStatus(
            phoneId: String?, phoneType: Int?, status: Int?,
            oid: String?, callback: NetRequestCallback<BaseNetResponse>?
        ) {
            // The call returns at once, and the request is sent later on the main thread. Note
            // that the arguments are passed in a different order than in the public signature.
            MainThreadScheduler.post { sendCallStatus(oid, phoneId, phoneType, status, callback) }
        }

        private fun sendCallStatus(
            oid: String?, phoneId: String?, phoneType: Int?, status: Int?,
            callback: NetRequestCallback<BaseNetResponse>?
        ) {
            val request: NetRequest = NetRequest
                .Builder()
                .url(RequestEnvService.instance().baseUrl)
                .method("dUploadCallStatus")
                .addParam("oid", oid)
                .addParam("phone_id", phoneId)
                .addParam("phone_type", phoneType)
                .addParam("status", status)
                .build()
            // The callback may be null, as on the receiver's no-permission path, where the result
            // is not observed.
            NetManager.getInstance().execute(request, callback)
        }
    }

}
