package com.didi.common.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.security.safecollector.DeviceInfo;

/**
 * Chooses the map vendor from the host app's package name, with remote toggles for some packages.
 */
public class MapVendorSelector {

    private static final String NEW_MAP_TYPE_TOGGLE_KEY = "didimap_android_new_map_type_toggle";

    private static final String PASSENGER_MAP_TYPE_TOGGLE_KEY = "didimap_android_passenger_maptype_toggle";

    private static final String MAP_TYPE_TOGGLE_KEY = "didimap_android_map_type_toggle";

    private static final String DRIVER_DIDI_MAP_TOGGLE_KEY = "sofa_driver_didi_map";

    private static final String NAVI_BOBAO_TOGGLE_KEY = "didimap_android_hwi_navi_bobao_toggle";

    private static final String NAVI_FEATURE_TOGGLE_KEY = "didimap_android_hwi_navi_feature_toggle";

    private static final String PSGER_NEW_MAP_TYPE_TOGGLE_KEY = "didimap_android_psger_new_maptype_toggle";

    private static final String DIDI_NAME = "didi";
    private static final String TENCENT_NAME = "tencent";
    private static final String DIDIGLOBAL_NAME = "didiglobal";
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE_KEY = "hawaii_show_google_tile_toggle";

    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";

    private static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";

    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";

    private static final String SHARE_TRACK_PACKAGE = "com.didi.sharetrack";

    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";

    /**
     * Package rules win over the requested vendor. Unmatched packages get the requested vendor, or
     * DIDI when it is null.
     */
    public static MapVendor selectVendor(MapVendor mapVendor, Context context) {
        // Without a context the package name is empty, so no package matches and the fallback at
        // the end applies.
        String packageName = context == null || context.getApplicationContext() == null ? "" :
                DeviceInfo.getPackageName(context.getApplicationContext());

        // The passenger app keeps GOOGLE only when it is requested. Every other request, including
        // null, becomes DIDI.
        if (packageName.equals(PSNGER_PACKAGE)) {
            if (mapVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }
            if (mapVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if (packageName.equals(GSUI_PACKAGE)) {
            // When the toggle is on, this package uses TENCENT; otherwise it uses DIDI.
            if (com.didichuxing.apollo.sdk.Apollo.getToggle(NEW_MAP_TYPE_TOGGLE_KEY).allow()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // When the toggle is off, this branch returns nothing and falls through to the
            // requested vendor, or DIDI.
            if (com.didichuxing.apollo.sdk.Apollo.getToggle(DRIVER_DIDI_MAP_TOGGLE_KEY).allow()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDIGLOBAL_NAME) > 0) {
            return MapVendor.GOOGLE;
        } else if (SHARE_TRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }
        // Fallback for unmatched packages and for a provider whose toggle is off.
        return mapVendor == null ? MapVendor.DIDI : mapVendor;
    }

    /**
     * Always enabled; there is no toggle behind this.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isMapTypeToggleOn() {
        return com.didichuxing.apollo.sdk.Apollo.getToggle(MAP_TYPE_TOGGLE_KEY).allow();
    }

    /**
     * Returns the experiment's NAVI_FEATURE parameter, or an empty string when the toggle is off
     * or the parameter is absent.
     */
    public static String getNaviFeature() {
        Toggle toggle = com.didichuxing.apollo.sdk.Apollo.getToggle(NAVI_FEATURE_TOGGLE_KEY);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    /**
     * Google tiles are offered only to the passenger app, and only through its toggle. All other
     * packages, and a null context, get false.
     */
    public static boolean isHawaiiGoogleTileOn(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context == null || context.getApplicationContext() == null ? ""
                : DeviceInfo.getPackageName(context.getApplicationContext());
        if (packageName.equals(PSNGER_PACKAGE)) {
            return com.didichuxing.apollo.sdk.Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE_KEY, true).allow();
        } else {
            return false;
        }
    }
}
