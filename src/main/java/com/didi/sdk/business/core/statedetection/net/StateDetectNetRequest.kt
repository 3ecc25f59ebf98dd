package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The state-detection requests. The detection result itself comes later by push. */
class StateDetectNetRequest {

    fun detect(callback: NetRequestCallback<BaseNetResponse>) {
        NetManager.getInstance().sendRequest(build("dStateDetect").build(), callback)
    }

    suspend fun getCyborgOrder(): CyborgOrderResponse? = await(build("dGetCyborgOrder"))

    suspend fun getHotMapRecommend(): HotMapRecommendResponse? = await(build("dGetHotMapRecommend"))

    fun updateDriverFeature(features: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>) {
        // A null list is sent as an empty JSON array, "[]".
        NetManager.getInstance().sendRequest(
            build("dUpdateDriverFeature").param("features", Gson().toJson(features.orEmpty())).build(), callback)
    }

    /**
     * Every request carries the common parameters; the api name picks the endpoint.
     */
    private fun build(api: String) = NetRequest.Builder().api(api).params(RequestEnvService.getInstance().commonParams)

    /**
     * Turns the callback into a suspend call: a response, possibly null, resumes with it; an error
     * throws IllegalStateException carrying errno and errmsg. reified T types the callback to the
     * caller's response class.
     */
    private suspend inline fun <reified T : BaseNetResponse> await(builder: NetRequest.Builder): T? =
        suspendCancellableCoroutine { cont ->
            NetManager.getInstance().sendRequest(builder.build(), object : NetRequestCallback<T> {
                override fun onReceiveResponse(id: String?, response: T?) {
                    cont.resume(response)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    cont.resumeWithException(IllegalStateException("${response?.errno}: ${response?.errmsg}"))
                }
            })
        }

    /**
     * Gson fills the private field from the key orders; getOrders is null when the key is absent.
     */
    class CyborgOrderResponse : BaseNetResponse() {
        @SerializedName("orders")
        private var orderList: List<Map<String, Any?>>? = null

        fun getOrders() = orderList
    }

    /**
     * Same shape as CyborgOrderResponse, under the key recommendations.
     */
    class HotMapRecommendResponse : BaseNetResponse() {
        @SerializedName("recommendations")
        private var recommendationList: List<Map<String, Any?>>? = null

        fun getRecommendations() = recommendationList
    }
}
