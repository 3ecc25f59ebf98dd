package com.didichuxing.security.safecollector;

import android.content.Context;

import java.util.TimeZone;

/**
 * Stand-in for the device-info collector SDK: reads what the platform itself reports.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
