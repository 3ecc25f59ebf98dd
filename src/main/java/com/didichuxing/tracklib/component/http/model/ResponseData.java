/*
 * Holds a raw response body with its timestamp and an optional tag, which stays null until setTag
 * is called. The body array is kept as passed in, and getBody returns that same array, so writes
 * through either reference are shared.
 */
package com.didichuxing.tracklib.component.http.model;

/**
 * Desc: 回包数据
 */

public class ResponseData {
    //标签
    private String tag;
    //原始数据
    private byte[] body;
    //时间戳
    private long timestamp;

    public ResponseData(byte[] body, long timestamp) {
        this.body = body;
        this.timestamp = timestamp;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public byte[] getBody() {
        return body;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
