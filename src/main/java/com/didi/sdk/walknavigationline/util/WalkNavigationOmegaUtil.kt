/*
 * Reports walk-navigation display events through OmegaSDK, tagging each with a status code and,
 * when present, the order id; the entrance scene picks the event name.
 */
package com.didi.sdk.walknavigationline.util

import com.didichuxing.omega.sdk.init.OmegaSDK

object WalkNavigationOmegaUtil {
    /**
     * Status codes sent as the status parameter.
     */
    const val STATUS_LOCATION_FAILED = 1
    const val STATUS_NO_RESULT = 2
    const val STATUS_OVER_DISTANCE_LIMIT = 3
    const val STATUS_REQUEST_FAILED = 4
    const val STATUS_RESULT_CURVE = 5
    const val STATUS_RESULT_STRAIGHT_LINE = 6


    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val map: MutableMap<String, Any> = HashMap()
        // Null or blank ids are left out of the parameters.
        if (!orderId.isNullOrBlank()) {
            map["orderId"] = orderId
        }
        map["status"] = status

        var eventName = "map_walk_navigation_sw"
        // Unknown scenes keep the default wait-pick event name.
        when (entranceSence) {
            //车找人接人阶段
            WalkNavigationConstant.WAIT_PICK_ENTRANCE -> {
                eventName = "map_walk_navigation_sw"
            }
            //行程中
            WalkNavigationConstant.ON_TRIP_ENTRANCE -> {
                eventName = "map_dropoff_walk_navigation_sw"
            }
            //订单结束
            WalkNavigationConstant.ORDER_END_ENTRANCE -> {
                eventName = "map_finish_walk_navigation_sw"
            }
        }
        OmegaSDK.trackEvent(eventName, map)
    }


}
