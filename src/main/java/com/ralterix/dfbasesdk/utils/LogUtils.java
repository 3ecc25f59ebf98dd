package com.ralterix.dfbasesdk.utils;

import android.util.Log;

/** The face SDK's log. */
public final class LogUtils {
    private static final String TAG = "dfbasesdk";

    private LogUtils() {
    }

    public static void log(String msg) {
        // Debug level, so messages show only where debug logging is admitted.
        Log.d(TAG, msg);
    }
}
