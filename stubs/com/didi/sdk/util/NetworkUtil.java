package com.didi.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the telephony helpers: what TelephonyManager reports, null where the app may not
 * read it.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** [0] the device id (IMEI), [1] the subscriber id (IMSI). */
    public static String[] getNetworkInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String[] info = new String[2];
        try {
            info[0] = tm.getImei();
            info[1] = tm.getSubscriberId();
        } catch (SecurityException | UnsupportedOperationException e) {
            // Without READ_PHONE_STATE both stay null.
        }
        return info;
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperatorName();
    }
}
