package com.didi.sdk.foundation.net;

/**
 * Result of a request, keyed by the request id: the server's reply parsed into T (its errno tells
 * the server's own errors), or the error when no reply could be had (errno -1).
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String id, T response);

    /**
     * Empty by default, so callers that only read replies need not implement it.
     */
    default void onReceiveError(String id, BaseNetResponse response) {
    }
}
