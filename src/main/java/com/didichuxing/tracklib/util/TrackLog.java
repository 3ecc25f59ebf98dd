package com.didichuxing.tracklib.util;

import android.util.Log;

/** The track library's log. */
public final class TrackLog {
    private static final String TAG = "TrackLib";

    private TrackLog() {
    }

    /**
     * This logs at debug level, all under the TrackLib tag.
     */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
