/*
 * Reads identity values for IM from a private SharedPreferences file named "imconfig" through one
 * shared instance. The driver phone and driver id live in static volatile fields, so once a usable
 * value is found it is reused by every caller. The uid instead comes from the login user store on
 * each call. getDriverIdLong parses the string from getDriverId and stores the result, and that
 * stored value is what lets later getDriverId calls skip the file.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogHelper;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.LoginFacade;

public final class ImConfig extends PrefsBase {

    private volatile static long driverId = 0;
    private static volatile String driverPhone = null;
    private volatile static String cachedValueA = null;
    private volatile static String cachedValueB = null;

    private static ImConfig instance = null;

    public static final String KEY_HAVE_NEW_VERSION = "have_new_version";
    public static final String KEY_GUIDE_VERSION = "guide_version";
    public static final String KEY_CANCEL_MAP = "cancel_map";
    public static final String KEY_BOTTOM_BAR_FIRST_POP_TIPS = "bottom_bar_first_pop_tips";
    public static final String KEY_MIN_SYS = "min_sys";

    private ImConfig(Context context) {
        super(context);
    }

    public static ImConfig getInstance(Context context) {
        synchronized (ImConfig.class) {
            if (instance == null) {
                synchronized (ImConfig.class) {
                    if (instance == null) {
                        instance = new ImConfig(context);
                    }
                }
            }
            return instance;
        }
    }

    @Override
    protected String getPrefsName() {
        return "imconfig";
    }

    public String getDriverPhone() {
        // Only a non-empty phone is kept. When the stored value is missing, the field stays null
        // and the next call reads the file again.
        if (StringUtils.isEmpty(driverPhone)) {
            synchronized (ImConfig.class) {
                if (StringUtils.isEmpty(driverPhone)) {
                    driverPhone = super.getString("driver_phone", null);
                }
            }
        }
        return driverPhone;
    }

    public String getUid() {
        return LoginFacade.getUserStore().getUid();
    }

    public long getDriverIdLong() {
        try {
            // For example, a stored "12345" becomes 12345 here and is reused afterwards, while a
            // stored "0" or a missing key parses to 0 and is retried on the next call.
            if (driverId == 0) {
                driverId = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            // A non-numeric value lands here and driverId keeps 0, so the method returns 0.
            ApiLogHelper.getInstance().log("uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (driverId == 0) {
            ApiLogHelper.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + driverId);
        }
        return driverId;
    }

    public String getDriverId() {
        String driver = String.valueOf(driverId);
        synchronized (ImConfig.class) {
            // Until getDriverIdLong has stored a non-zero id, the value is read from
            // "new_driver_id" with "0" as the default. This method never updates driverId itself.
            if (driverId == 0) {
                driver = super.getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driver)) {
                    ApiLogHelper.getInstance().log("IMLog getdddid() IMDddc=" + driver);
                }
            }
        }
        return driver;
    }

}
