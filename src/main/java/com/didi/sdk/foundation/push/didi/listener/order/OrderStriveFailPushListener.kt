/*
 * Ties a push listener to grab-failure pushes by fixing its message category, push message type
 * and payload class. It stays abstract, so only subclasses are instantiated.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener

/**
 * 抢单失败推送
 */
abstract class OrderStriveFailPushListener : AbsDiPushListener<OspreyOrderStriveFailReq>() {
    /**
     * Final, sharing the app push message category with the other order listeners.
     */
    final override fun getMsgType(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPushMessageType(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq
    }

    /**
     * Matches the generic argument OspreyOrderStriveFailReq, so the declared payload type and the
     * returned Class agree.
     */
    final override fun getPayloadClass(): Class<OspreyOrderStriveFailReq> {
        return OspreyOrderStriveFailReq::class.java
    }
}
