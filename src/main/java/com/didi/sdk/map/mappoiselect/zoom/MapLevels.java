/*
 * Maps zoom step numbers 1 to 10 to integer zoom ratio values through a switch. Any other step
 * maps to 0. The class also exposes fixed bounds of 30 and 120.
 */
package com.didi.sdk.map.mappoiselect.zoom;

/**
 * 各等级地图缩放比率。
 *
 */
public class MapLevels {

    /**
     * The public step constants are what callers pass to getZoomForStep.
     */
    public static final int ZOOM_STEP_1 = 1;

    public static final int ZOOM_STEP_2 = 2;

    public static final int ZOOM_STEP_3 = 3;

    public static final int ZOOM_STEP_4 = 4;

    public static final int ZOOM_STEP_5 = 5;

    public static final int ZOOM_STEP_6 = 6;

    public static final int ZOOM_STEP_7 = 7;

    public static final int ZOOM_STEP_8 = 8;

    public static final int ZOOM_STEP_9 = 9;

    /**
     * The private value constants are reachable only through getZoomForStep and the two bound
     * getters.
     */
    private static final int ZOOM_70 = 70;

    private static final int ZOOM_73 = 73;

    private static final int ZOOM_65 = 65;

    private static final int ZOOM_90 = 90;

    private static final int ZOOM_85 = 85;

    private static final int ZOOM_95 = 95;

    /**
     * Same value as ZOOM_95, so steps 4 and 5 both return 95.
     */
    private static final int ZOOM_95_ALT = 95;

    private static final int ZOOM_75 = 75;

    private static final int ZOOM_100 = 100;

    private static final int ZOOM_30 = 30;

    private static final int ZOOM_120 = 120;

    private static final int ZOOM_74 = 74;

    /**
     * Declared after the value constants but still a case in the switch.
     */
    public static final int ZOOM_STEP_10 = 10;

    /**
     * 按缩放步骤返回对应的地图缩放比率，未知步骤返回0。
     *
     * @param step 缩放步骤
     */
    public static int getZoomForStep(int step) {
        // The mapping is not monotonic. Step 3 gives 100, step 8 gives 65 and step 9 gives 73.
        switch (step) {
            case ZOOM_STEP_1:
                return ZOOM_85;

            case ZOOM_STEP_2:
                return ZOOM_90;

            case ZOOM_STEP_3:
                return ZOOM_100;

            case ZOOM_STEP_4:
                return ZOOM_95;

            case ZOOM_STEP_5:
                return ZOOM_95_ALT;

            case ZOOM_STEP_6:
                return ZOOM_75;

            case ZOOM_STEP_7:
                return ZOOM_70;

            case ZOOM_STEP_8:
                return ZOOM_65;

            case ZOOM_STEP_9:
                return ZOOM_73;

            case ZOOM_STEP_10:
                return ZOOM_74;
        }
        // Steps outside 1 to 10, including 0 and negatives, give 0, so callers must treat 0 as no
        // value.
        return 0;
    }

    /**
     * 地图允许展示的最大级别
     */
    public static int getMaxZoom() {
        // Every step value (65 to 100) lies inside these bounds.
        return ZOOM_120;
    }

    /**
     * 地图允许展示的最小级别
     */
    public static int getMinZoom() {
        return ZOOM_30;
    }
}
