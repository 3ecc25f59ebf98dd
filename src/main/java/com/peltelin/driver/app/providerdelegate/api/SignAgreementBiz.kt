/*
 * Sends a sign-agreement request for a scene and document id, together with the shared environment
 * parameters, and passes the response to the caller's callback. The suspend function switches to
 * Dispatchers.IO so that the request is built and handed to NetManager off the calling thread.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {
    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setUrl("dSignAgreement/index")
                .addParam("scene", scene)
                .addParam("doc_id", docId)
                .addParams(RequestEnvService.getInstance().commonParams)
                .build()
            NetManager.getInstance().execute(request, callback)
        }
    }
}
