package com.didi.sdk.foundation.net;

/**
 * A callback for requests whose result nobody reads.
 */
public class NetRequestCallbackAdapter implements NetRequestCallback<Object> {
    /**
     * Drops the reply; errors fall to the interface's empty default.
     */
    @Override
    public void onReceiveResponse(String id, Object response) {
    }
}
