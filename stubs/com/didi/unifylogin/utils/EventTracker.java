package com.didi.unifylogin.utils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

/** Stand-in for the sign-in SDK's analytics: an event goes to the analytics SDK when sent. */
public class EventTracker {
    private final String eventId;

    public EventTracker(String eventId) {
        this.eventId = eventId;
    }

    public void send() {
        OmegaSDK.trackEvent(eventId, null);
    }
}
