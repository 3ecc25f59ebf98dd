/*
 * Reads map zoom levels and feature switches from Apollo toggles. Each getter fetches a toggle by
 * key. If the toggle is allowed, it reads a named parameter from the toggle's experiment with a
 * hard-coded default; otherwise it returns that default. The page name selects the toggle for
 * getZoomLevel. The class keeps no state between calls, so every call queries Apollo again.
 */
package com.didi.sdk.map.mappoiselect.zoom;

import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 地图级别缩放配置。
 *
 */
public class ZoomConfig {

    /**
     * Log tag used by getDragRange.
     */
    public static final String TAG = "hnwdetdtnoueirnynxxjksi";

    /**
     * 最小级别 Key
     */
    private static final String MIN_ZOOM_KEY = "min_maplevel";

    /**
     * widget地图最小级别Key
     */
    private static final String MIN_ZOOM_WIDGET_KEY = "min_maplevel_widget";

    /**
     * 首页3.0最小级别Key
     */
    private static final String KF_HOMEPAGE_AB_KEY = "kf_homepage_bestview_maplevel_AB";

    /**
     * 默认最小级别（ZoomLevelView）
     */
    private static final float MIN_ZOOM_DEFAULT = 14f;

    /**
     * 地图缩放级别 Key
     */
    private static final String NORMAL_ZOOM_KEY = "normal_maplevel";

    /**
     * 确认起点地图缩放级别 Key
     */
    private static final String CONFIRM_START_ZOOM_KEY = "map_confirmstart_bestview_maplevel_android";

    /**
     * 缩放级别 Key
     */
    private static final String HOMEPAGE_ZOOM_KEY = "map_homepage_bestview_maplevel_android";

    /**
     * widgt地图缩放级别 Key
     */
    private static final String NORMAL_ZOOM_WIDGET_KEY = "normal_maplevel_widget";

    /**
     * 默认级别（普通）
     */
    private static final float NORMAL_ZOOM_DEFAULT = 18f;

    /**
     * 请求前移除围栏的参数 Key
     */
    private static final String FENCE_REMOVE_KEY = "remove_fence_before_request";

    /**
     * 移除rego替换逻辑的参数 Key
     */
    private static final String REGO_REPLACE_KEY = "remove_rego_replace";

    /**
     * 自动跳转中心点不做rgeo反查的开关 Key
     */
    public static final String MOVE_MAP_TO_RGEO_KEY = "map_disable_fix_startbiz_move_map_to_rgeo";

    /**
     * 修复bug的开关 Key
     */
    private static final String BUG_FIX_RESET_KEY = "map_bug_fix_reset_control";

    /**
     * 默认情况下的固定缩放比。
     */
    public static final float FALLBACK_ZOOM = 17f;

    /**
     * 始终启用。
     */
    public static boolean isEnabled() {
        // Returns true with no toggle lookup.
        return true;
    }

    /**
     * 地图最小级别。
     */
    public static float getKfMinZoom() {
        // Reads min_maplevel from the homepage AB toggle and falls back to 14 when the toggle is
        // disallowed.
        IToggle toggle = com.didichuxing.apollo.sdk.Apollo.getToggle(KF_HOMEPAGE_AB_KEY);
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            return experiment.getParam(MIN_ZOOM_KEY, MIN_ZOOM_DEFAULT);
        }
        return MIN_ZOOM_DEFAULT;
    }

    /**
     * 地图缩放级别。
     * @param pageName 当前页Name
     * @param isWidget 是否是widget页
     */
    public static float getZoomLevel(String pageName, boolean isWidget) {
        // Calling equals on the literal makes a null pageName safe; it falls through to 14.
        if ("homepage".equals(pageName)) {
            IToggle kfToggle = com.didichuxing.apollo.sdk.Apollo.getToggle(HOMEPAGE_ZOOM_KEY);
            if (kfToggle.allow()) {
                IExperiment experiment = kfToggle.getExperiment();
                // Reads the min-level parameters of the homepage toggle, while getNormalZoom reads
                // that toggle's normal-level parameters.
                return experiment.getParam(isWidget ? MIN_ZOOM_WIDGET_KEY : MIN_ZOOM_KEY, MIN_ZOOM_DEFAULT);
            }
        }
        else if ("pickupconfirm".equals(pageName)) {
            IToggle toggle = com.didichuxing.apollo.sdk.Apollo.getToggle(CONFIRM_START_ZOOM_KEY);
            if (toggle.allow()) {
                IExperiment experiment = toggle.getExperiment();
                // Same toggle as getConfirmStartZoom, but reads the min-level parameter instead.
                return experiment.getParam(MIN_ZOOM_KEY, MIN_ZOOM_DEFAULT);
            }
        }

        // Reached for unmatched page names or a disallowed toggle.
        return MIN_ZOOM_DEFAULT;
    }

    /**
     * 地图缩放级别。
     */
    public static float getConfirmStartZoom() {
        IToggle toggle = com.didichuxing.apollo.sdk.Apollo.getToggle(CONFIRM_START_ZOOM_KEY);
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            // Defaults to 18 here, whereas getNormalZoom defaults to 17.
            return experiment.getParam(NORMAL_ZOOM_KEY, NORMAL_ZOOM_DEFAULT);
        }
        return NORMAL_ZOOM_DEFAULT;
    }

    /**
     * 地图缩放级别。
     */
    public static float getNormalZoom(boolean isWidget, boolean isMapHome) {
        IToggle toggle = com.didichuxing.apollo.sdk.Apollo.getToggle(HOMEPAGE_ZOOM_KEY);

        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();

            // On the map home page, isWidget is ignored.
            if (isMapHome){
                // 地图HOME页面，使用普通缩放级别，不区分widget
                return experiment.getParam(NORMAL_ZOOM_KEY, FALLBACK_ZOOM);

            }else {
                return experiment.getParam(isWidget ? NORMAL_ZOOM_WIDGET_KEY : NORMAL_ZOOM_KEY, FALLBACK_ZOOM);
            }
        }

        // 17 is both the default when the toggle is disallowed and the parameter default.
        return FALLBACK_ZOOM;
    }

    public static boolean isFenceRemovedBeforeRequest() {
        // Only a parameter value of exactly 1 returns true; a missing parameter reads as 0.
        return com.didichuxing.apollo.sdk.Apollo.getToggle(BUG_FIX_RESET_KEY)
                .getExperiment().getParam(FENCE_REMOVE_KEY, 0) == 1;
    }

    /**
     * 是否取消rego替换逻辑。
     */
    public static boolean isRegoReplaceRemoved() {
        // Shares the BUG_FIX_RESET_KEY toggle with the fence check but reads a different
        // parameter.
        return com.didichuxing.apollo.sdk.Apollo.getToggle(BUG_FIX_RESET_KEY)
                .getExperiment().getParam(REGO_REPLACE_KEY, 0) == 1;
    }

    /**
     * 判断地图中心点自动跳转地图上的中心点时，不请求rgeo接口。
     */
    public static boolean isMoveMapToRgeoDisabled() {
        // The toggle's allow state is the whole answer, and no experiment parameter is read.
        return com.didichuxing.apollo.sdk.Apollo.getToggle(MOVE_MAP_TO_RGEO_KEY).allow();
    }

    /**
     * 上车点标题收起模式的开关
     */
    private static final String ROAM_FOLD_STRATEGY_KEY = "roam_mapPickUpTitle_foldStrategy";
    public static boolean isRoamFoldEnabled() {
        // The allow state alone decides.
        return com.didichuxing.apollo.sdk.Apollo.getToggle(ROAM_FOLD_STRATEGY_KEY).allow();
    }

    /**
     * POI之后按距离吸附的开关
     */
    private static final String ANDROID_ENABLE_DISTANCE_ADSORB_AFTER_POI = "android_enable_distance_adsorb_after_poi";
    public static boolean isAdsorbAfterPoiEnabled() {
        // The allow state alone decides.
        return com.didichuxing.apollo.sdk.Apollo.getToggle(ANDROID_ENABLE_DISTANCE_ADSORB_AFTER_POI).allow();
    }

    /**
     * 地图吸附的距离
     *
     * @param mapDragTimes 地图拖动次数
     */
    private static final String DRAG_MAP_KEY = "drag_map_5-1-0";
    /**
     * One of these three parameters is chosen by the drag count.
     */
    private static final String MAX_RANGE_KEY = "max_range";
    private static final String MIDDLE_RANGE_KEY = "middle_range";
    private static final String MIN_RANGE_KEY = "min_range";
    /**
     * Matches the "0.05" string defaults used for each parameter.
     */
    private static final float DEFAULT_RANGE = 0.05f;

    public static float getDragRange(int mapDragTimes) {

        IToggle toggle = com.didichuxing.apollo.sdk.Apollo.getToggle(DRAG_MAP_KEY);

        float nearestRate = DEFAULT_RANGE;

        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            // A count of 0 reads max_range, 1 reads middle_range and more than 1 reads min_range.
            // A negative count keeps 0.05.
            if (mapDragTimes == 0) {
                // 接近最大吸附
                nearestRate = Float.parseFloat(experiment.getParam(MAX_RANGE_KEY, "0.05"));
            } else if (mapDragTimes == 1) {
                // Parameters are strings, so a value that is not a float makes parseFloat throw
                // NumberFormatException.
                nearestRate = Float.parseFloat(experiment.getParam(MIDDLE_RANGE_KEY, "0.05"));
            } else if (mapDragTimes > 1) {
                // 接近最小吸附
                nearestRate = Float.parseFloat(experiment.getParam(MIN_RANGE_KEY, "0.05"));
            }
        }

        // Calls allow() a second time just for the log line.
        MapLogger.log(TAG, "getAdosorbRate-toggle.allow()=" + toggle.allow() +
                "--nearestRate=" + nearestRate
                + "--mapdragTimes=" + mapDragTimes
        );
        // Example: with the toggle allowed, 2 drags and min_range "0.02", the result is 0.02; with
        // the toggle off it is 0.05.
        return nearestRate;
    }
}
