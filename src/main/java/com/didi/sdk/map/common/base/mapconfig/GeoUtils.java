/*
 * Compares coordinates and POI locations, measures the great-circle distance between two
 * longitude/latitude pairs, and picks a coordinate system label for a map vendor.
 * isSamePoiLocation wraps each POI's lat/lng in a LatLng and reuses isExactlyEqual, while
 * isApproximatelyEqual relies on the tolerance in isDoubleClose.
 */
package com.didi.sdk.map.common.base.mapconfig;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {
    private static double earthRadius = 6370693.5;
    /**
     * Pi divided by 180, rounded to ten decimal places.
     */
    private static double degToRad = 0.01745329252;

    public static boolean isApproximatelyEqual(LatLng point1, LatLng point2) {
        if (point1 == null || point2 == null) {
            return false;
        }
        return isDoubleClose(point1.latitude, point2.latitude) && isDoubleClose(point1.longitude, point2.longitude);
    }

    public static boolean isExactlyEqual(LatLng point1, LatLng point2) {
        if (point1 == null || point2 == null) {
            return false;
        }
        return point1.latitude == point2.latitude && point1.longitude == point2.longitude;
    }

    public static boolean isSamePoiLocation(RpcPoi poi1, RpcPoi poi2) {
        if (poi1 == null || !poi1.isBaseInfoValid() || poi2 == null || !poi2.isBaseInfoValid()) {
            return false;
        }
        LatLng poiLatLng1 = new LatLng(poi1.base_info.lat, poi1.base_info.lng);
        LatLng poiLatLng2 = new LatLng(poi2.base_info.lat, poi2.base_info.lng);
        return isExactlyEqual(poiLatLng1, poiLatLng2);
    }

    /**
     * The tolerance is a float literal widened to double, so the bound is near 1e-5 but not
     * exactly 1e-5. For example, 39.900000 and 39.900004 count as close, but 39.900000 and
     * 39.900020 do not.
     */
    private static boolean isDoubleClose(double num1, double num2) {
        double diff = Math.abs(num1 - num2);
        if (diff <= 1.0e-5f) {
            return true;
        }
        return false;
    }

    /**
     * Longitude comes before latitude in each pair. The result is scaled by earthRadius.
     */
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = lat1 * degToRad;
        double radLat2 = lat2 * degToRad;
        // Spherical law of cosines: a is the cosine of the central angle between the two points.
        double a = Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(lng1 * degToRad - lng2 * degToRad);
        // Rounding can push a slightly past ±1, even for identical points; Math.acos would then
        // return NaN, so the value is clamped first.
        if (a > 1) {
            a = 1;
        } else if (a < -1) {
            a = -1;
        }

        return earthRadius * Math.acos(a);
    }

    public static String getCoordType(MapVendor vendor){
        if (vendor == MapVendor.GOOGLE) {
            return "wgs84";
        }
        return "gcj02";
    }

}
