/*
 * Ties a push listener to new-order pushes for drivers by fixing its message category, push
 * message type and payload class. It stays abstract, so only subclasses are instantiated.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener

/**
 * 新订单推送
 */
abstract class DriverNewOrderComingPushListener : AbsDiPushListener<DriverNewOrderComingReq>() {
    /**
     * Final, like its siblings, so subclasses cannot reroute the listener to another category or
     * type.
     */
    final override fun getMsgType(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPushMessageType(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverNewOrderComingReq
    }

    /**
     * Returns the Class of the same type given as the generic argument, so the two stay in step.
     */
    final override fun getPayloadClass(): Class<DriverNewOrderComingReq> {
        return DriverNewOrderComingReq::class.java
    }
}
