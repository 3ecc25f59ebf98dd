package com.didichuxing.map.maprouter.sdk.base;

/** The map router's link to the app, set by the module that joins them. */
public final class SdkBridge {
    /**
     * This is null until set, so readers must check it before use.
     */
    public static BridgeCallback bridgeCallback;

    private SdkBridge() {
    }
}
