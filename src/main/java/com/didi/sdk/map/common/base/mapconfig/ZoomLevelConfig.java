/*
 * Maps level codes to integer zoom values and exposes the bounds 30 and 120. getZoomValue is a
 * switch over the public levelCode constants. Every listed code returns a value between 60 and
 * 100, which lies inside those bounds.
 */
package com.didi.sdk.map.common.base.mapconfig;

public class ZoomLevelConfig {
    private final static int maxZoomValue = 120;
    private final static int minZoomValue = 30;

    private static final int valueForLevel1 = 85;
    private static final int valueForLevel2 = 90;
    private static final int valueForLevel3 = 100;
    private static final int valueForLevel4And5 = 95;
    private static final int valueForLevelSpare = 95;
    private static final int valueForLevel6 = 75;
    private static final int valueForLevel7 = 70;
    private static final int valueForLevel8 = 65;
    private static final int valueForLevel9 = 73;
    private static final int valueForLevel10 = 74;
    private static final int valueForLevel15 = 60;
    private static final int valueForLevel16 = 68;

    /**
     * Each code equals the number in its name. There is no code for 11 through 14.
     */
    public static final int levelCode1 = 1;
    public static final int levelCode2 = 2;
    public static final int levelCode3 = 3;
    public static final int levelCode4 = 4;
    public static final int levelCode5 = 5;
    public static final int levelCode6 = 6;
    public static final int levelCode7 = 7;
    public static final int levelCode8 = 8;
    public static final int levelCode9 = 9;
    public static final int levelCode10 = 10;
    public static final int levelCode15 = 15;
    public static final int levelCode16 = 16;



    public static int getMaxZoomValue(){
        return maxZoomValue;
    }

    public static int getMinZoomValue(){
        return minZoomValue;
    }

    /**
     * Example: levelCode9 gives 73. Codes 4 and 5 both give 95.
     */
    public static int getZoomValue(int level) {

        switch (level){
            case levelCode1 :
                return valueForLevel1;
            case levelCode2 :
                return valueForLevel2;
            case levelCode3 :
                return valueForLevel3;
            case levelCode4 :
                return valueForLevel4And5;
            case levelCode5 :
                return valueForLevel4And5;
            case levelCode6 :
                return valueForLevel6;
            case levelCode7 :
                return valueForLevel7;
            case levelCode8 :
                return valueForLevel8;
            case levelCode9 :
                return valueForLevel9;
            case levelCode10 :
                return valueForLevel10;
            case levelCode15 :
                return valueForLevel15;
            case levelCode16 :
                return valueForLevel16;
        }

        // Any unlisted code, such as 12 or 0, returns 0, which is below getMinZoomValue.
        return 0;
    }

}
