/*
 * Keeps driver profile data in a private SharedPreferences file named "driverInfo" through one
 * process-wide instance built on PrefsBase's read helpers. Callers get the instance with a
 * Context, then read the car type, which is held in memory after its first read, or the driver
 * role, which falls back to DEFAULT_ROLE when absent. Of the key constants, only the car type and
 * role keys are read here.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;

public final class DriverInfo extends PrefsBase {

    public static final int STATUS_NONE = 0;

    public static final String KEY_COOP_MODE = "coop_mode";

    public static final String KEY_NEAREST_ACCOUNT = "nearest_account";

    public static final String KEY_LICENSE = "license";

    public static final String KEY_DRIVER_SERIAL_ID = "driver_serialid";

    public static final String KEY_DRIVER_BUSINESS_ID = "driver_business_id";

    public static final String KEY_COMPANY = "company";

    public static final String KEY_DRIVER_PHOTO_URL = "driver_photo_url";

    public static final String KEY_QRCODE_URL = "qrcode_url";

    public static final String KEY_DRIVER_BALANCE = "driver_balance";

    public static final String KEY_DRIVER_CITY_ID = "driver_city_id";

    public static final String KEY_DRIVER_CITY_NAME = "driver_city_name";

    public static final String KEY_DRIVER_CURRENT_CITY_NAME = "driver_current_city_name";

    public static final String KEY_DRIVER_DOUBLE_IDENTITY = "driver_double_identity";

    private static DriverInfo instance;

    public static final String KEY_DRIVER_NAME = "driver_name";

    public static final String KEY_DRIVER_ROLE = "driver_role";

    public static final int DEFAULT_ROLE = 2;
    public static final String KEY_CAR_TYPE = "car_type";

    private DriverInfo(Context context) {
        super(context);
    }

    /**
     * The instance is created once under the class lock, and the Context passed on that first call
     * opens the file. Contexts passed on later calls are ignored.
     */
    public static DriverInfo getInstance(Context context) {
        synchronized (DriverInfo.class) {
            if (instance == null) {
                synchronized (DriverInfo.class) {
                    if (instance == null) {
                        instance = new DriverInfo(context);
                    }
                }
            }
            return instance;
        }
    }

    private String cachedCarType;


    public String getCarType() {
        // A missing key yields "" rather than null, so the first read is kept and later calls skip
        // the preferences file.
        if (cachedCarType == null) {
            cachedCarType = super.getString(KEY_CAR_TYPE, "");
        }
        return cachedCarType;
    }

    public int getDriverRole() {
        // Returns 2 when the role key has never been written.
        return super.getInt(KEY_DRIVER_ROLE, DEFAULT_ROLE);
    }

    public void clearInfo(){
        this.clear();
    }

    @Override
    protected String getPrefsName() {
        return "driverInfo";
    }

}
