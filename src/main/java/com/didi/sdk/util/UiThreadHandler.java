package com.didi.sdk.util;

import com.didi.sdk.tools.utils.MainThreadScheduler;

/** Runs work on the main thread, through {@link MainThreadScheduler}. */
public final class UiThreadHandler {
    private UiThreadHandler() {
    }

    /**
     * delayMillis is passed to MainThreadScheduler unchanged.
     */
    public static void postDelayed(Runnable r, long delayMillis) {
        MainThreadScheduler.postDelayed(r, delayMillis);
    }
}
