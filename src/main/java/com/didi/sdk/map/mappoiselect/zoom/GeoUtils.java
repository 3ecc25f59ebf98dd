/*
 * Compares coordinates either within a fixed tolerance or exactly, and computes the great-circle
 * distance in metres between two points on a sphere using the spherical law of cosines.
 */
package com.didi.sdk.map.mappoiselect.zoom;

import com.didi.common.map.model.LatLng;

/**
 * POI选择框架：位置相关的工具类
 *
 */
public class GeoUtils {
    /**
     * Radius in metres; it scales the central angle in radians to a distance.
     */
    private static double EARTH_RADIUS = 6.3706935E6D;
    /**
     * Degrees-to-radians factor, about pi/180.
     */
    private static double DEG_TO_RAD = 0.01745329252D;

    /**
     * 是否足够接近
     */
    public static boolean isNear(LatLng p1, LatLng p2) {
        // A null point always gives false. Latitude and longitude are tested separately, so this
        // is a box test, not a radius.
        return p1 != null && p2 != null && isCloseEnough(p1.latitude, p2.latitude) && isCloseEnough(p1.longitude, p2.longitude);
    }

    /**
     * 是否足够接近(当前精度:小数点后5位)
     */
    private static boolean isCloseEnough(double l0, double l1) {
        // The float literal widens to a double just under 1e-5. Example: 39.900000 vs 39.900009
        // differ by 9e-6 and count as near.
        return Math.abs(l0 - l1) <= 1.0E-5f;
    }

    /**
     * 是否完全相同
     */
    public static boolean isEqual(LatLng p1, LatLng p2) {
        // Exact double equality with no tolerance, so 39.9 and 39.90000001 are not equal.
        return p1 != null && p2 != null && p1.latitude == p2.latitude && p1.longitude == p2.longitude;
    }

    /**
     * 计算两个经纬度直接的距离
     *
     * @param lng0 经度0
     * @param lat0 纬度0
     * @param lng1 经度1
     * @param lat1 纬度1
     * @return 距离（m）
     */
    public static double calcDistance(double lng0, double lat0, double lng1, double lat1) {
        double clat0 = DEG_TO_RAD * lat0;
        double clat1 = DEG_TO_RAD * lat1;
        // Cosine of the central angle between the two points.
        double dis = Math.sin(clat0) * Math.sin(clat1) + Math.cos(clat0) * Math.cos(clat1) * Math.cos(DEG_TO_RAD * lng0 - DEG_TO_RAD * lng1);
        // Rounding can push the cosine slightly past ±1, for example for identical points. acos
        // would then give NaN, so the value is clamped first.
        if (dis > 1.0D) {
            dis = 1.0D;
        } else if (dis < -1.0D) {
            dis = -1.0D;
        }

        // Example: two equator points 1 degree apart give acos(cos 0.01745) = 0.01745 rad, times
        // the radius is about 111.2 km.
        return EARTH_RADIUS * Math.acos(dis);
    }
}
