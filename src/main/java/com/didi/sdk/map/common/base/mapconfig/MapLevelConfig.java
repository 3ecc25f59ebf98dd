/*
 * Reads map zoom levels and drag adsorption rates from Apollo toggles, and uses built-in constants
 * when a toggle is off. getMapLevelByKey and getOverlayMapLevel return experiment parameters
 * looked up by the public key constants. The two adsorb-rate methods choose a rate from how many
 * times the map has been dragged, and their defaults shrink as the count grows.
 * isRoamTitleFoldEnabled only reports whether its toggle is on.
 */
package com.didi.sdk.map.common.base.mapconfig;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 计算地图缩放级别
 */
public class MapLevelConfig {
    public static final String logTag = "hnwdetdtnoueirnynxxjksi";

    private static final float defaultMapLevel = 17f;
    public static final float poiMapLevel = 15f;
    public static final float fallbackMapLevel = 14f;

    // 首次拖图时的吸附比例
    private static final float nearestAdsorbRate = 0.05f;

    public static final String minMapLevelKey = "min_maplevel";
    public static final String normalMapLevelKey = "normal_maplevel";
    public static final String showPoiMapLevelKey = "show_poi_maplevel";

    /**
     * 获取地图正常或者最小的缩放等级
     * @param mapLevelKey minMapLevelKey normalMapLevelKey
     */
    public static float getMapLevelByKey(String mapLevelKey) {
        // A null or empty key returns 17 without asking the toggle.
        if (TextUtils.isEmpty(mapLevelKey)) {
            return defaultMapLevel;
        }
        float normalMapLevel = fallbackMapLevel;
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (toggle.allow()) {
            // The default depends on the key, compared without regard to case. "normal_maplevel"
            // falls back to 17, and any other key, such as "min_maplevel", falls back to 14.
            normalMapLevel = toggle.getExperiment().getParam(mapLevelKey, normalMapLevelKey.equalsIgnoreCase(mapLevelKey) ? defaultMapLevel : fallbackMapLevel);
        } else {
            normalMapLevel = normalMapLevelKey.equalsIgnoreCase(mapLevelKey) ? defaultMapLevel : fallbackMapLevel;
        }

        return normalMapLevel;
    }

    public static float getOverlayMapLevel() {
        float mapLevel = poiMapLevel;
        IToggle toggle = Apollo.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        // When the toggle is off, the result stays at poiMapLevel, which is 15.
        if (toggle.allow()) {
            mapLevel = toggle.getExperiment()
                    .getParam(showPoiMapLevelKey, poiMapLevel);
        }
        return mapLevel;
    }

    /**
     * 是否开启折叠策略
     */
    public static boolean isRoamTitleFoldEnabled() {
        IToggle rpcRoamSwitch =
                Apollo.getToggle("roam_mapPickUpTitle_foldStrategy");
        return rpcRoamSwitch.allow();
    }

    public static float getAdsorbRate(int mapdragTimes) {
        float nearestRate = nearestAdsorbRate;
        // Any nonzero count, negative counts included, drops the rate to 0.01.
        if (mapdragTimes != 0) {
            nearestRate = 0.01f;
        }
        PoiHelper.debugLog(logTag, "getAdosorbRate =" + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

    public static float getSyncDepartureAdsorbRate(int mapdragTimes){
        float nearestRate = nearestAdsorbRate;
        IToggle rpcRoamSwitch =
                Apollo.getToggle("map_alter_pickup_point_510");
        if (rpcRoamSwitch.allow()) {

            // Parameters arrive as strings and are parsed. A value that is not a String throws
            // ClassCastException, and a non-numeric string throws NumberFormatException. A
            // negative count matches no branch and keeps 0.05.
            if (mapdragTimes == 0){
                nearestRate = Float.parseFloat((String)rpcRoamSwitch.getExperiment().getParam("max_range","0.05"));
            }else if(mapdragTimes == 1){
                nearestRate = Float.parseFloat((String)rpcRoamSwitch.getExperiment().getParam("middle_range","0.01"));
            }else if(mapdragTimes > 1){
                nearestRate = Float.parseFloat((String)rpcRoamSwitch.getExperiment().getParam("min_range","0.00"));
            }
        }
        PoiHelper.debugLog(logTag, "getSyncDepartureAdosorbRate-toggle.allow()="+rpcRoamSwitch.allow()+"--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

}
