/*
 * Holds the walking-route request path and host, distance bounds, and entrance-scene keys that
 * select the tracking event name.
 */
package com.didi.sdk.walknavigationline.util

class WalkNavigationConstant {
    companion object {
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"
        const val HOST = "https://api.map.example/"
        const val DISTANCE_MIN = 20
        const val DISTANCE_MAX = 400
        const val WAIT_PICK_ENTRANCE = "wait_pick"
        const val ON_TRIP_ENTRANCE = "on_trip"
        const val ORDER_END_ENTRANCE = "order_end"
    }
}
