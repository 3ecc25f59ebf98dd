/*
 * Converts map-model LatLng points into the common map-model LatLng type, singly or as a list,
 * copying only latitude and longitude.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.map.outer.model.LatLng

class CommonUtil {
    companion object {
        fun convertToCommonLatLng(latLng: LatLng): com.didi.common.map.model.LatLng {
            return com.didi.common.map.model.LatLng(latLng.latitude, latLng.longitude)
        }

        /**
         * Keeps input order, and an empty list gives an empty list.
         */
        fun convertToCommonLatLngs(latLngs: List<LatLng>): List<com.didi.common.map.model.LatLng> {
            val list: MutableList<com.didi.common.map.model.LatLng> = ArrayList()
            for (lat in latLngs) {
                list.add(convertToCommonLatLng(lat))
            }
            return list
        }
    }
}
