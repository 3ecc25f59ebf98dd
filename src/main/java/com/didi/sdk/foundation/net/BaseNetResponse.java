package com.didi.sdk.foundation.net;

import java.io.Serializable;

/**
 * Common envelope of every server reply: errno 0 is success, anything else an error that
 * errmsg describes. Response models extend it with their own fields.
 */
public class BaseNetResponse implements Serializable {
    /**
     * A reply without errno keeps 0 and so reads as success.
     */
    public int errno;
    public String errmsg;

    /**
     * Used when a reply is parsed into this type or a subclass.
     */
    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    @Override
    public String toString() {
        return "BaseNetResponse{errno=" + errno + ", errmsg='" + errmsg + "'}";
    }
}
