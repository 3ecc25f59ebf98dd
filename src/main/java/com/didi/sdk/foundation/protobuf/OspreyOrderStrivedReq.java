package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The order went to another driver.
 */
public final class OspreyOrderStrivedReq extends Message {
    /**
     * Tag 1 is the wire field number; changing it breaks parsing.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    private OspreyOrderStrivedReq(Builder builder) {
        oid = builder.oid;
        // Passes the builder to Message, which keeps what it carries beyond oid.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OspreyOrderStrivedReq)) {
            return false;
        }
        OspreyOrderStrivedReq o = (OspreyOrderStrivedReq) other;
        // Only oid is compared, null-safe; hashCode uses the same field.
        return equals(oid, o.oid);
    }

    @Override
    public int hashCode() {
        // Same field as equals, so equal messages hash alike.
        return java.util.Objects.hash(oid);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {
        public String oid;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
