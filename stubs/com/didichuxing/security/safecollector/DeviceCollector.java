package com.didichuxing.security.safecollector;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the device-id collector SDK: the platform's ANDROID_ID.
 */
public final class DeviceCollector {

    private DeviceCollector() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
