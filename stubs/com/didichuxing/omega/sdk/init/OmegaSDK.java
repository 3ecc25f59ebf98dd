package com.didichuxing.omega.sdk.init;

import android.util.Log;

import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK: each tracked event is logged and kept in a list (with a copy of
 * its attributes) instead of being uploaded.
 */
public final class OmegaSDK {

    private static final String TAG = "OmegaSDK";
    private static final List<Map.Entry<String, Map<String, Object>>> EVENTS =
            Collections.synchronizedList(new ArrayList<>());

    private OmegaSDK() {
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Map<String, Object> copy = attrs == null ? new HashMap<>() : new HashMap<>(attrs);
        EVENTS.add(new AbstractMap.SimpleImmutableEntry<>(eventId, copy));
        Log.d(TAG, "trackEvent " + eventId + " " + copy);
    }

    /** What the driver agreed to: nothing is uploaded here, so it changes nothing. */
    public static void setUserState(OMGUserStateSetting.OMGUserState state) {
    }

    /** The events tracked so far, oldest first. */
    public static List<Map.Entry<String, Map<String, Object>>> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
