package com.didichuxing.afanty.omega.init;

import android.content.Context;

/** The app context that the analytics navigation info is read from. */
public final class NavInfo {
    private static Context context;

    private NavInfo() {
    }

    /**
     * Pass the application context, since it is held statically for the life of the process.
     */
    public static void setContext(Context appContext) {
        context = appContext;
    }
}
