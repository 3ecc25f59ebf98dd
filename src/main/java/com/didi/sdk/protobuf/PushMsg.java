package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * An app push message: its id (for the arrival receipt), its type (PushMessageType) and payload.
 */
public final class PushMsg extends Message {
    /**
     * Tags 1 to 3 are the wire format; renumbering them breaks decoding on the other side.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long p_id;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer type;
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString payload;

    private PushMsg(Builder builder) {
        p_id = builder.p_id;
        type = builder.type;
        payload = builder.payload;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PushMsg)) {
            return false;
        }
        PushMsg o = (PushMsg) other;
        // Equal only when id, type and payload all match, with null matching null.
        return equals(p_id, o.p_id) && equals(type, o.type) && equals(payload, o.payload);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal messages hash alike.
        return java.util.Objects.hash(p_id, type, payload);
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        /**
         * Fields stay null until set; build() checks none of them.
         */
        public Long p_id;
        public Integer type;
        public ByteString payload;

        public Builder() {
        }

        public Builder p_id(Long p_id) {
            this.p_id = p_id;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
