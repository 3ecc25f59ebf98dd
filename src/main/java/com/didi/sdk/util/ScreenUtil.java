package com.didi.sdk.util;

import android.content.Context;

import com.didi.sdk.map.common.base.mapconfig.PoiHelper;

/** Screen facts; the density is PoiHelper's. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * This returns whatever PoiHelper gives for this context.
     */
    public static float getDensity(Context context) {
        return PoiHelper.getDensity(context);
    }
}
