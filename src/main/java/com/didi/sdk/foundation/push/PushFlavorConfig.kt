/*
 * Asks the passport service for a push ticket when a kick-off error occurs, and merges extra
 * fields into push ID upload parameters. Both read the shared push config from DiPushManager. A
 * ticket request reports to the caller's callback, and one internal-error reply may trigger a
 * second request. The companion-wide retry counter ties such a chain of requests together.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.messaging.DiPushManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

internal class PushFlavorConfig {
    companion object {
        /**
         * Process-wide counter of retries in the current ticket-request chain; every caller shares
         * it.
         */
        private var mRetry = 0
        private const val ERROR_INTERNAL = 50000
        private const val MAX_RETRY = 1

        @JvmStatic
        fun addPushOnKickOffError(
            callback: PushConnStateListener.Callback?
        ) {
            // Public calls always start a new chain, so retries from an earlier chain do not count
            // against this one.
            requestPushTicket(callback, true)
        }

        // The retry after ERROR_INTERNAL keeps the retry count, so MAX_RETRY is honoured
        private fun requestPushTicket(
            callback: PushConnStateListener.Callback?,
            resetRetry: Boolean
        ) {
            val pushConfig = DiPushManager.getInstance().pushConfig
            // Without a config, or when it does not ask for kick-off handling, the callback gets
            // -1 and no request is sent.
            if (pushConfig == null || !pushConfig.needHandleKickOffError) {
                callback?.onFailure(-1)
                return
            }

            if (resetRetry) {
                mRetry = 0
            }

            NetManager.getInstance().sendRequest(
                NetRequest.Builder()
                    .url(NetManager.buildUrl(PushLogger.host))
                    .path("/passport/login/v5/pushTicket")
                    .param("q",
                        Gson().toJson(
                            mapOf("appid" to PushLogger.appId, "ticket" to PushLogger.ticket)
                        )
                    )
                    .build(),
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(flag: String?, response: BaseNetResponse) {
                        // With no callback the reply is dropped and no retry happens, even on an
                        // internal error.
                        if (callback == null) {
                            return
                        }
                        if (response.errno == 0) {
                            callback.onSuccess()
                        } else {
                            when (response.errno) {
                                // Retry once when the server reports an internal error
                                ERROR_INTERNAL -> {
                                    // Example: first 50000 reply, mRetry 0 < 1, so it becomes 1
                                    // and the request repeats; a second 50000 reply fails with
                                    // 50000.
                                    if (mRetry < MAX_RETRY) {
                                        mRetry++
                                        requestPushTicket(callback, false)
                                    } else {
                                        callback.onFailure(response.errno)
                                    }
                                }
                                else -> callback.onFailure(response.errno)
                            }
                        }
                    }

                    override fun onReceiveError(flag: String?, error: BaseNetResponse?) {
                        // Transport errors report -1, the same code as a missing config, and are
                        // never retried.
                        callback?.onFailure(-1)
                    }
                }
            )
        }

        @JvmStatic
        fun resolvePushIdUploadParams(params: MutableMap<String, Any?>): MutableMap<String, Any?> {
            val pushConfig = DiPushManager.getInstance().pushConfig
            val callback = pushConfig?.callback
            val extraParams = callback?.getExtraPushUploadParams()
            // Extra entries overwrite same-named keys, and the caller's map is changed in place
            // and returned.
            if (extraParams != null && extraParams.isNotEmpty()) {
                params.putAll(extraParams)
            }
            return params
        }
    }
}
