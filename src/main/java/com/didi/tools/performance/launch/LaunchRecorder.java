package com.didi.tools.performance.launch;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Collects the launch's stage costs and facts, and sends them as one launch event. */
public final class LaunchRecorder {
    public static final String EVENT_LAUNCH = "tech_launch_performance";

    /**
     * It can be written from any thread, and it is never cleared, so a later value replaces an
     * earlier one with the same key. A null key or value throws.
     */
    public static final Map<String, Object> launchData = new ConcurrentHashMap<>();

    private LaunchRecorder() {
    }

    public static void record(Map<String, Object> data) {
        launchData.putAll(data);
    }

    public static void recordCost(String stage, long cost) {
        launchData.put(stage, cost);
    }

    /** Sends what was recorded, with the caller's data on top. */
    public static void upload(Map<String, Object> data) {
        // The caller's data goes in last, so its keys override recorded ones in the event.
        record(data);
        OmegaSDK.trackEvent(EVENT_LAUNCH, launchData);
    }
}
