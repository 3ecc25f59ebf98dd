package com.didi.tools.performance.scheme.log;

import android.util.Log;

/** The performance tools' log. */
public final class PerfLogger {
    private static final PerfLogger INSTANCE = new PerfLogger();

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    /**
     * This logs at debug level under the caller's tag.
     */
    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
