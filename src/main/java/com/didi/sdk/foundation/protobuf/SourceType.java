package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The app a request or location comes from.
 */
public enum SourceType implements ProtoEnum {
    /**
     * The only source; getValue() gives 1 on the wire.
     */
    SourceTypeRalterix(1);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
