package com.didi.sdk.business.api;

import android.os.Build;

/**
 * The device the app runs on.
 */
public final class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        // The model name as Build reports it.
        return Build.MODEL;
    }
}
