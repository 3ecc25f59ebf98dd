package com.didi.unifylogin.utils;

import android.util.Log;

/** The login screens' log. */
public final class LogUtils {
    private static final String TAG = "unifylogin";

    private LogUtils() {
    }

    /**
     * This logs at debug level, all under one tag.
     */
    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
