package com.didi.sdk.tpush;

/**
 * 数据接口回调
 */
public interface DataListener {


    /**
     * 数据返回
     */
    void onData(int data, int reserve, byte[] buffer);

    /**
     * 返回消息对象
     */
    void onMessage(int data, String buffer);
}
