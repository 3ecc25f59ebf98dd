package com.didi.sdk.push;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * Stand-in for the push SDK's event upload: hands each event to the analytics stand-in.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String name, Map<String, ?> attrs) {
        OmegaSDK.trackEvent(name, attrs);
    }
}
