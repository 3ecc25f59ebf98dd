package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A DMC message as it arrives on the push connection: its header fields and the JSON body
 * (msg_body) that the listener of its type parses.
 */
public final class UnifyReq extends Message {
    /**
     * The fields themselves stay null when unset; these zeros are for readers to fall back to.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    /**
     * Tags 1 to 8 are the wire field numbers; renumbering breaks parsing of received messages.
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer id;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String msg_id;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg_type;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer business_id;
    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer expire_time;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String level;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String media;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String msg_body;

    private UnifyReq(Builder builder) {
        id = builder.id;
        msg_id = builder.msg_id;
        msg_type = builder.msg_type;
        business_id = builder.business_id;
        expire_time = builder.expire_time;
        level = builder.level;
        media = builder.media;
        msg_body = builder.msg_body;
        // Passes the builder to Message, which keeps what it carries beyond the eight fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UnifyReq)) {
            return false;
        }
        UnifyReq o = (UnifyReq) other;
        // All eight fields take part, null-safe; hashCode uses the same set.
        return equals(id, o.id) && equals(msg_id, o.msg_id) && equals(msg_type, o.msg_type)
                && equals(business_id, o.business_id) && equals(expire_time, o.expire_time)
                && equals(level, o.level) && equals(media, o.media) && equals(msg_body, o.msg_body);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, msg_id, msg_type, business_id, expire_time, level, media, msg_body);
    }

    public static final class Builder extends Message.Builder<UnifyReq> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public Integer expire_time;
        public String level;
        public String media;
        public String msg_body;

        public Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder msg_id(String msgId) {
            this.msg_id = msgId;
            return this;
        }

        public Builder msg_type(String msgType) {
            this.msg_type = msgType;
            return this;
        }

        public Builder business_id(Integer businessId) {
            this.business_id = businessId;
            return this;
        }

        public Builder expire_time(Integer expireTime) {
            this.expire_time = expireTime;
            return this;
        }

        public Builder level(String level) {
            this.level = level;
            return this;
        }

        public Builder media(String media) {
            this.media = media;
            return this;
        }

        public Builder msg_body(String msgBody) {
            this.msg_body = msgBody;
            return this;
        }

        @Override
        public UnifyReq build() {
            // No field is checked, so any of them may be null in the result.
            return new UnifyReq(this);
        }
    }
}
