/*
 * Entry point that checks the context, initializes SystemUtil with it and obtains the API object
 * from PoiBaseApiFactory using the application context.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

/**
 * 对于业务接入层，这是最顶层的唯一入口
 */

public class PoiSdk {
    /**
     * Same as the two-argument form with needMap false.
     */
    public static PoiBaseApi getInstance(Context context) {
        return getInstance(context, false);
    }


    public static PoiBaseApi getInstance(Context context, boolean needMap) {
        if (context != null) {
            SystemUtil.init(context);
        } else {
            // A null context fails here with a RuntimeException before anything is initialized.
            throw new RuntimeException("context is null");
        }
        return PoiBaseApiFactory.getInstance(context.getApplicationContext(), needMap);
    }
}
