package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * An opaque message for the push connection: its bytes as they are sent.
 */
public final class BinaryMsg extends Message {
    /**
     * Field tag 1 is part of the wire format; changing it breaks decoding by peers.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString data;

    private BinaryMsg(Builder builder) {
        data = builder.data;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Messages compare by their bytes only, and two with null data are equal.
        return other instanceof BinaryMsg && equals(data, ((BinaryMsg) other).data);
    }

    @Override
    public int hashCode() {
        // Null data hashes to 0, matching equals.
        return data != null ? data.hashCode() : 0;
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {
        public ByteString data;

        public Builder data(ByteString data) {
            this.data = data;
            return this;
        }

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(this);
        }
    }
}
