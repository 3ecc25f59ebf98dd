package com.didi.sdk.business.api.messaging;

/**
 * Told when the push connection goes up or down.
 */
public interface PushStatusCallback {
    /**
     * True when the connection comes up, false when it drops.
     */
    void onPushStatusChanged(boolean connected);
}
