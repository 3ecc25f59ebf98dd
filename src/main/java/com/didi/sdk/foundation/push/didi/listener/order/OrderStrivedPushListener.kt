/*
 * Ties a push listener to grab-ended pushes by fixing its message category, push message type and
 * payload class. It stays abstract, so only subclasses are instantiated.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener

/**
 * 抢单已结束推送
 */
abstract class OrderStrivedPushListener : AbsDiPushListener<OspreyOrderStrivedReq>() {
    final override fun getMsgType(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Final, and separate from the success and failure types, so each listener receives only its
     * own kind of push.
     */
    final override fun getPushMessageType(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStrivedReq
    }

    /**
     * Matches the generic argument OspreyOrderStrivedReq, so the payload type and the returned
     * Class agree.
     */
    final override fun getPayloadClass(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java
    }
}
