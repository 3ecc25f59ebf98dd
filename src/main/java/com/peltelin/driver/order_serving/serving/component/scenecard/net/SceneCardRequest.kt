/*
 * Builds one POST request for an order's scene card. The request carries the order id and the
 * current city id from LocationService, and is sent through NetManager to the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

class SceneCardRequest {
    fun getSceneCard(orderId: String?, callback: NetRequestCallback<SceneCardResponse>): Any? {
        // Host and city id are read when each call is made. ThreadType.MAIN asks for the callback
        // on the main thread, so a callback like SceneCardPresenter's can change views directly.
        val request: NetRequest = NetRequest.Builder()
            .setHost(RequestEnvService.getInstance().host)
            .setOperationName("dGetSceneCard")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("city_id", LocationService.getInstance().cityId)
            .build()
        // Returns whatever NetManager.send returns; SceneCardPresenter does not keep it.
        return NetManager.getInstance().send(request, callback)
    }
}
