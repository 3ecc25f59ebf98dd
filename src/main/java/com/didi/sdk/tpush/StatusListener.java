/*
 * Callback interface through which a single integer status value is delivered.
 */
package com.didi.sdk.tpush;

/**
 * 返回状态
 */
public interface StatusListener {
    void onStatus(int status);
}
