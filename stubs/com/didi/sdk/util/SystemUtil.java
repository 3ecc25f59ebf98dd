package com.didi.sdk.util;

import android.content.Context;

/** Stand-in for the SDK's device-info helper: it keeps the app context it is given. */
public final class SystemUtil {
    private static Context appContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
