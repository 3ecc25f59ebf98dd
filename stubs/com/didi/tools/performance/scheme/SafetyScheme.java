package com.didi.tools.performance.scheme;

import android.content.Context;

/** Stand-in for the APM monitoring engine: it only notes that it was started. */
public final class SafetyScheme {
    private static final SafetyScheme INSTANCE = new SafetyScheme();
    private boolean started;

    public static SafetyScheme getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
