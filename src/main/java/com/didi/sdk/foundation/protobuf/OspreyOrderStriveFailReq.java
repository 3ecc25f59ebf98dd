package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Grabbing an order failed.
 */
public final class OspreyOrderStriveFailReq extends Message {
    /**
     * Tag 1 is the wire field number; changing it breaks parsing.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    private OspreyOrderStriveFailReq(Builder builder) {
        oid = builder.oid;
        // Passes the builder to Message, which keeps what it carries beyond oid.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OspreyOrderStriveFailReq)) {
            return false;
        }
        OspreyOrderStriveFailReq o = (OspreyOrderStriveFailReq) other;
        // Only oid is compared, null-safe; hashCode uses the same field.
        return equals(oid, o.oid);
    }

    @Override
    public int hashCode() {
        // Same field as equals, so equal messages hash alike.
        return java.util.Objects.hash(oid);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        public String oid;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
