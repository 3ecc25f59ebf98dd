package com.didichuxing.afanty.omega.init;

import android.content.Context;

/** The app context that the analytics report parameters are read from. */
public final class AppParams {
    private static Context context;

    private AppParams() {
    }

    /**
     * Pass the application context, since it is held statically for the life of the process.
     */
    public static void setContext(Context appContext) {
        context = appContext;
    }
}
