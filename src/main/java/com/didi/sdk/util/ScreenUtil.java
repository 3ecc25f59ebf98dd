package com.didi.sdk.util;

import android.content.Context;

/** Screen facts. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
