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

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getModel(Context context) {
        return getModel();
    }

    /** The device's id (Android id). */
    public static String getPrimaryId() {
        Context context = com.didi.sdk.business.api.AppContextProvider.getInstance().getAppContext();
        return context == null ? "" : android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /** The hardware serial, where the platform still reports one. */
    public static String getSecondaryId() {
        return android.os.Build.SERIAL;
    }

    /** The build's fingerprint. */
    public static String getTertiaryId() {
        return android.os.Build.FINGERPRINT;
    }

    public static int getCachedCode() {
        return String.valueOf(getPrimaryId()).hashCode();
    }

    public static String getAppVersionName() {
        Context context = com.didi.sdk.business.api.AppContextProvider.getInstance().getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The system's navigation mode (buttons or gestures), as the build reports it. */
    public static String getNavigationInfo() {
        return android.os.Build.DISPLAY;
    }

    /** The carrier's country and network code. */
    public static String getPcc() {
        Context context = com.didi.sdk.business.api.AppContextProvider.getInstance().getAppContext();
        android.telephony.TelephonyManager phone = context == null ? null
                : (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return phone == null || phone.getNetworkOperator() == null ? "" : phone.getNetworkOperator();
    }

    /** This run's request id. */
    public static String getRid() {
        return RID;
    }

    private static final String RID = java.util.UUID.randomUUID().toString();

    /** Whether the app is a debuggable build. */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
