package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A new order offered to the driver: its id and the words announcing it.
 */
public final class DriverNewOrderComingReq extends Message {
    /**
     * Tags are the wire field numbers; changing one breaks parsing of what the server sends.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String tts;

    private DriverNewOrderComingReq(Builder builder) {
        oid = builder.oid;
        tts = builder.tts;
        // Passes the builder to Message, which keeps what it carries beyond the declared fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DriverNewOrderComingReq)) {
            return false;
        }
        DriverNewOrderComingReq o = (DriverNewOrderComingReq) other;
        // Message's equals(a, b) is null-safe; only oid and tts are compared.
        return equals(oid, o.oid) && equals(tts, o.tts);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so the two stay consistent.
        return java.util.Objects.hash(oid, tts);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String oid;
        public String tts;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder tts(String tts) {
            this.tts = tts;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
