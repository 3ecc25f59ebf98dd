package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * The app's analytics events, handed to the analytics SDK.
 */
public final class EventTracker {

    /**
     * The public field and both getters give this one instance.
     */
    public static final EventTracker instance = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return instance;
    }

    public static EventTracker getTracker() {
        return instance;
    }

    public void trackEvent(String eventId, Map<String, ?> attrs) {
        OmegaSDK.trackEvent(eventId, attrs);
    }

    /**
     * Same as trackEvent, under another name.
     */
    public void track(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, attrs);
    }
}
