/*
 * Reports user actions on the travel and order detail screens as tracking events. Each function
 * builds a map of parameters and hands it, with its own fixed event id, to the shared EventTracker
 * instance. Nothing is stored between calls. The constants below are page values defined alongside
 * these functions.
 */
package com.didi.sdk.business.core.sfc.pre.util

import com.didi.sdk.business.api.EventTracker

class SFCTravelBeforeOmegaUtil {

    companion object {

        const val PAGE_TYPE_SFC_TRAVEL_DETAIL = "sfc_travel_detail"

        const val PAGE_TYPE_SFC_ORDER_DETAIL = "sfc_order_detail"

        /**
         * 开始行程结果，code 为空时上报 -1
         */
        @JvmStatic
        fun beginTravelResult(travelId: String?, code: Int?) {
            // The code value is swapped for -1 before tracking, but travelId is not defaulted, so
            // a null id goes into the map as a null value.
            EventTracker.getInstance().track(
                "hh_tech_sfc_begin_travel_result_ck",
                mapOf("travel_id" to travelId, "code" to (code ?: -1))
            )
        }

        @JvmStatic
        fun morePickupOrder(page: String, travelId: String?) {
            EventTracker.getInstance().track(
                "hh_sfc_more_pickuporder_ck",
                mapOf("page" to page, "travel_id" to travelId)
            )
        }

        @JvmStatic
        fun tripStepClick(page: String, orderId: String?, travelId: String?) {
            EventTracker.getInstance().track(
                "hh_sfc_trip_step_ck",
                mapOf("page" to page, "order_id" to orderId, "travel_id" to travelId)
            )
        }

        /**
         * 运力调度调整弹框曝光
         */
        @JvmStatic
        fun adjustOrderPopupShow(travelId: String?) {
            EventTracker.getInstance().track(
                "hh_sfc_adjust_order_popup_sw",
                mapOf("travel_id" to travelId)
            )
        }

        /**
         * 运力调度调整弹框点击
         */
        @JvmStatic
        fun adjustOrderPopupClick(travelId: String?, btnTxt: String?) {
            // btnTxt is reported under the key "bt_txt", so the key does not match the parameter
            // name.
            EventTracker.getInstance().track(
                "hh_sfc_adjust_order_popup_ck",
                mapOf("travel_id" to travelId, "bt_txt" to btnTxt)
            )
        }

        @JvmStatic
        fun onemoreOrderClick(page: String, orderId: String?, travelId: String?) {
            EventTracker.getInstance().track(
                "hh_sfc_onemore_order_ck",
                mapOf("page" to page, "order_id" to orderId, "travel_id" to travelId)
            )
        }

        fun imClick(page: String, orderId: String?, travelId: String?, orderState: Int) {
            // orderState is a non-null Int and is reported under the key "order_status".
            EventTracker.getInstance().track(
                "hh_im_ck",
                mapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId,
                    "order_status" to orderState
                )
            )
        }

        fun phoneClick(page: String, orderId: String?, travelId: String?, orderState: Int) {
            EventTracker.getInstance().track(
                "hh_phone_ck",
                mapOf(
                    "page" to page,
                    "order_id" to orderId,
                    "travel_id" to travelId,
                    "order_status" to orderState
                )
            )
        }

        /**
         * This uses a different event id from morePickupOrder and also carries order_id. Choose
         * the function that matches the event that should be reported.
         */
        fun pickupMoreClick(page: String, orderId: String?, travelId: String?) {
            EventTracker.getInstance().track(
                "hh_pickup_more_bt_ck",
                mapOf("page" to page, "order_id" to orderId, "travel_id" to travelId)
            )
        }

    }


}
