package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Types of the app push messages (PushMsg.type): which payload a PushMsg carries.
 */
public enum PushMessageType implements ProtoEnum {
    /**
     * Values match PushMsg.type; AbsDiPushListener drops a PushMsg whose type differs from its
     * listener's.
     */
    kPushMessageTypeDriverNewOrderComingReq(1),
    kPushMessageTypeDriverOrderCancelledReq(2),
    kPushMessageTypeOspreyOrderStriveFailReq(3),
    kPushMessageTypeOspreyOrderStriveSuccReq(4),
    kPushMessageTypeOspreyOrderStrivedReq(5);

    public final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
