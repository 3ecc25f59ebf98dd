package com.didi.hawiinav.common.serialize;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A navigation model that writes itself to a stream and reads itself back. */
public interface StreamSerializable {
    void writeTo(DataOutputStream dos) throws Exception;

    /**
     * Must read fields in the order writeTo wrote them.
     */
    void readFrom(DataInputStream dis) throws Exception;
}
