package com.didichuxing.tracklib.component.http;

/** A failed request: its code and message. */
public class ErrorBean {
    public final int code;
    public final String msg;

    public ErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        // msg is quoted, so an empty message still shows.
        return "ErrorBean{code=" + code + ", msg='" + msg + "'}";
    }
}
