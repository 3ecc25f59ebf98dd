package com.didi.sdk.map.mappoiselect.zoom;

import android.util.Log;

/** The POI-selection map's log. */
final class MapLogger {
    private MapLogger() {
    }

    static void log(String tag, String msg) {
        // Logs at debug priority under the caller's own tag.
        Log.d(tag, msg);
    }
}
