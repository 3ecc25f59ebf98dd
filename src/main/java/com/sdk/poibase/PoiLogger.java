package com.sdk.poibase;

import android.util.Log;

/** The POI module's log. */
public final class PoiLogger {
    private PoiLogger() {
    }

    public static void logFormat(String tag, String format, Object... args) {
        // The message is formatted before logging. A format that does not match its arguments
        // throws.
        Log.d(tag, String.format(format, args));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
