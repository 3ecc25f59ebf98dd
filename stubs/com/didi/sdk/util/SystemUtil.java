package com.didi.sdk.util;

import android.content.Context;

/** Stand-in for the SDK's device-info helper: it takes the app context; nothing here reads it. */
public final class SystemUtil {
    private SystemUtil() {
    }

    public static void init(Context context) {
    }
}
