/*
 * Ties a push listener to order-cancelled pushes for drivers by fixing its message category, push
 * message type and payload class. It stays abstract, so only subclasses are instantiated.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener

/**
 * 订单取消
 */
abstract class DriverOrderCancelledPushListener : AbsDiPushListener<DriverOrderCancelledReq>() {
    final override fun getMsgType(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Final, so every subclass handles only the order-cancelled push type.
     */
    final override fun getPushMessageType(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    }

    /**
     * Matches the generic argument DriverOrderCancelledReq, keeping the declared payload type and
     * the returned Class consistent.
     */
    final override fun getPayloadClass(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
