/*
 * Ties a push listener to grab-success pushes by fixing its message category, push message type
 * and payload class. It stays abstract, so only subclasses are instantiated.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener

/**
 * 抢单成功推送
 */
abstract class OrderStriveSuccPushListener : AbsDiPushListener<OspreyOrderStriveSuccReq>() {
    final override fun getMsgType(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Final, so subclasses cannot switch this listener to the failure or ended push types.
     */
    final override fun getPushMessageType(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq
    }

    /**
     * Matches the generic argument OspreyOrderStriveSuccReq, keeping the payload type and the
     * returned Class consistent.
     */
    final override fun getPayloadClass(): Class<OspreyOrderStriveSuccReq> {
        return OspreyOrderStriveSuccReq::class.java
    }
}
