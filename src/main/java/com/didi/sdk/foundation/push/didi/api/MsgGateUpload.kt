/*
 * Watches incoming push messages of the app push message request type. It parses each one's raw
 * bytes into a PushMsg and reports its p_id to the monitoring endpoint with an arrived state.
 * generateKey ties this listener to that same message type.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.annotation.ServiceAnnotation
import com.squareup.wire.Wire

@ServiceAnnotation(PushReceiveListener::class)
class MsgGateUpload : PushKey, PushReceiveListener<ByteArrayPushResponse> {
    override fun onReceive(response: ByteArrayPushResponse) {
        when (response.msgType) {
            MsgType.kMsgTypeAppPushMessageReq.value -> {
                // If parsing fails, runCatching gives null, so a malformed payload is dropped with
                // no upload. A message without p_id is also skipped.
                runCatching {
                    sWire.parseFrom(response.originData, PushMsg::class.java)
                }.getOrNull()?.let { pushMsg ->
                    pushMsg.p_id?.let { uploadPushId(it.toString()) }
                }
            }
            else -> {}
        }
    }

    private fun uploadPushId(pId: String) {
        val builder = NetRequest.Builder()
            .setHttpMethod(NetRequestType.GET)
            .setBaseUrl(NetManager.getBaseUrl(PushLogger.getHost()))
            .setPath("/server/msgmonitor/update")

        // The map goes through resolvePushIdUploadParams, and its result, not this literal map, is
        // what gets added to the request.
        val params = PushFlavorConfig.resolvePushIdUploadParams(mutableMapOf<String, Any?>(
            "p_id" to pId,
            "state" to MSG_ARRIVED_PASS,
            "token" to PushClient.getClient().getOption().token
        ))
        builder.addParams(params)

        // The callback is null, so neither the response nor a failure is handled here.
        NetManager.getNetClient().execute(builder.build(), null)
    }

    override fun generateKey(): Long {
        // The key comes from the same message type that onReceive matches, so the two stay
        // consistent.
        return Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

    companion object {
        /**
         * One parser is shared by every instance and is created on the first parse.
         */
        private val sWire: Wire by lazy { Wire() }

        private const val MSG_ARRIVED_PASS = 3
    }
}
