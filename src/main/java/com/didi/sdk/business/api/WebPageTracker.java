package com.didi.sdk.business.api;

import android.app.Activity;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks how long web pages take to load: from opened to loaded, per activity.
 */
public final class WebPageTracker {

    private static final WebPageTracker INSTANCE = new WebPageTracker();

    /**
     * Weak keys, so an activity that closes without reporting loaded is not held by this map.
     */
    private final Map<Activity, Long> opened = new WeakHashMap<>();

    private WebPageTracker() {
    }

    public static WebPageTracker getInstance() {
        return INSTANCE;
    }

    /**
     * A second open before the load restarts the clock.
     */
    public void onPageOpened(Activity activity) {
        if (activity != null) {
            // elapsedRealtime keeps counting through sleep and wall-clock changes, so the cost
            // stays a true interval.
            opened.put(activity, SystemClock.elapsedRealtime());
        }
    }

    public void onPageLoaded(Activity activity) {
        // Removing makes each open count once; a second load, or a load with no open, tracks
        // nothing.
        Long start = activity == null ? null : opened.remove(activity);
        if (start == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", activity.getClass().getName());
        params.put("cost_ms", SystemClock.elapsedRealtime() - start);
        EventTracker.getInstance().trackEvent("tech_web_page_loaded", params);
    }
}
