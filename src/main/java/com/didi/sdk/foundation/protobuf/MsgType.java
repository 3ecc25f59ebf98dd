package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * Types of the messages on the push connection.
 */
public enum MsgType implements ProtoEnum {
    /** An app push message (a PushMsg, whose own type tells the payload). */
    kMsgTypeAppPushMessageReq(4096),
    /** A DMC message (a UnifyReq). */
    kMsgTypeUnifyReq(4097);

    /**
     * The number sent on the wire and returned by getValue(); constant order does not matter.
     */
    public final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
