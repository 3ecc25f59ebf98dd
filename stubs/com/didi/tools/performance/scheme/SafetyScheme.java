package com.didi.tools.performance.scheme;

import android.content.Context;

/** Stand-in for the APM monitoring engine: nothing is monitored here, so starting it does nothing. */
public final class SafetyScheme {
    private static final SafetyScheme INSTANCE = new SafetyScheme();

    public static SafetyScheme getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
