package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Takes the app push messages of one push type and hands their payload, parsed, to the subclass.
 */
abstract class AbsDiPushListener<T : Message> : PushReceiveListener<ByteArrayPushResponse>, PushKey {

    abstract fun getMsgType(): MsgType

    abstract fun getPushMessageType(): PushMessageType

    abstract fun getPayloadClass(): Class<T>

    /** A payload of this listener's push type arrived. */
    abstract fun onPushReceived(payload: T)

    /**
     * The key is the outer MsgType, so listeners of one MsgType share a key; the push type check
     * below tells them apart.
     */
    override fun generateKey(): Long = getMsgType().value.toLong()

    override fun onReceive(response: ByteArrayPushResponse) {
        // Data that does not parse is dropped without a call.
        val msg = runCatching { wire.parseFrom(response.originData, PushMsg::class.java) }.getOrNull() ?: return
        // A message of another push type under the same key is ignored.
        if (msg.type != getPushMessageType().value) return
        // A missing payload parses as empty bytes, so onPushReceived can get a message with every
        // field null.
        val payload = runCatching { wire.parseFrom(msg.payload?.toByteArray() ?: ByteArray(0), getPayloadClass()) }.getOrNull() ?: return
        onPushReceived(payload)
    }

    private companion object {
        /**
         * One Wire for all listeners, made on the first message.
         */
        val wire by lazy { Wire() }
    }
}
