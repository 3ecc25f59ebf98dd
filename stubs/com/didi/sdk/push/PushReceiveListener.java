package com.didi.sdk.push;

/**
 * Stand-in for the push SDK's receiver of the messages of one type.
 */
public interface PushReceiveListener<T> {
    void onReceive(T response);
}
