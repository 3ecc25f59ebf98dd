package com.didi.sdk.foundation.net;

/**
 * Result of a request, keyed by the request id: the reply parsed into T when its errno is 0,
 * otherwise the error (a transport failure has errno -1).
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String id, T response);

    default void onReceiveError(String id, BaseNetResponse response) {
    }
}
