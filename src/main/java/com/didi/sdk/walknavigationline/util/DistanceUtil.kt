/*
 * Computes great-circle distance in meters by the haversine formula with a 6371 km earth radius,
 * for either DoubleGeo or common LatLng pairs; a null point yields 0.0.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceUtil {
    fun distanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val EARTH_RADIUS = 6371.0
        // Coordinates are narrowed to Float first, so results reflect single-precision rounding of
        // the inputs.
        val latDistance = rad(point2.lat.toFloat().toDouble() - point1.lat.toFloat().toDouble())
        val lngDistance = rad(point2.lng.toFloat().toDouble() - point1.lng.toFloat().toDouble())
        val radLat1 = rad(point1.lat.toFloat().toDouble())
        val radLat2 = rad(point2.lat.toFloat().toDouble())
        // a is the squared half-chord between the points, and c below is their central angle in
        // radians.
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                sin(lngDistance / 2) * sin(lngDistance / 2) * cos(radLat1) * cos(radLat2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // Kilometers times 1000 gives meters; for example, one degree of latitude gives about
        // 111195 m.
        return EARTH_RADIUS * c * 1000
    }

    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val EARTH_RADIUS = 6371.0
        val latDistance = rad(point2.latitude - point1.latitude)
        val lngDistance = rad(point2.longitude - point1.longitude)
        val radLat1 = rad(point1.latitude)
        val radLat2 = rad(point2.latitude)
        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                sin(lngDistance / 2) * sin(lngDistance / 2) * cos(radLat1) * cos(radLat2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return EARTH_RADIUS * c * 1000
    }

    /**
     * Degrees to radians, so 180 becomes PI.
     */
    private fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }
}
