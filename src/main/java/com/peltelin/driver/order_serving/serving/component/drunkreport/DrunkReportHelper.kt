/*
 * Wraps two DrunkReportApi calls for an order: fetching report info, and submitting an answer to a
 * question. Each network callback is reduced to a plain succeed-or-fail callback. A response
 * counts as success only when it is non-null, has errno 0 and carries data. Anything else,
 * including a network error, goes to the failure method. The trip-info-page callback adds a
 * success broadcast and leaves failure handling to subclasses.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The private constructor means the class is never instantiated; its entry points live on the
 * companion object and the nested types.
 */
class DrunkReportHelper private constructor() {

    companion object {

        /**
         * TripInfoPageReportCallback broadcasts this action on success, so receivers must register
         * for this exact string.
         */
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        internal const val REPORT_LOADING_TIMEOUT = 6000L

        /**
         * When the state of order was switch to WaitPassenger
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.requestReportInfo(
                orderId,
                object : NetRequestCallback<DrunkReportInfo> {
                    override fun onReceiveResponse(id: String?, info: DrunkReportInfo?) {
                        // A null body, a nonzero errno or missing data all look the same to the
                        // caller: a bare onGetReportInfoFailed with no reason.
                        if (info != null && info.errno == 0 && info.data != null) {
                            callback.onGetReportInfo(info.data)
                        } else {
                            callback.onGetReportInfoFailed()
                        }
                    }

                    override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse?) {
                        callback.onGetReportInfoFailed()
                    }
                }
            )
        }

        @JvmStatic
        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            // Delegates to the ReportCallback overload
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String?,
            callback: ReportCallback
        ) {
            // If any id is empty, the failure callback runs synchronously and no request is sent.
            if (StringUtils.isEmpty(orderId) ||
                StringUtils.isEmpty(questionId) ||
                StringUtils.isEmpty(answerType)
            ) {
                ApiLogHelper.getInstance().log("", "report cancel")
                callback.onReportFailed()
                return
            }
            DrunkReportApi.report(
                orderId!!,
                questionId!!,
                answerType!!,
                object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                        if (result != null && result.errno == 0 && result.data != null) {
                            callback.onReportSucceed(result.data!!)
                        } else {
                            callback.onReportFailed()
                        }
                    }

                    // Transport errors reach the same onReportFailed as rejected responses.
                    override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse?) {
                        callback.onReportFailed()
                    }

                }
            )
        }
    }

    interface RequestReportInfoCallback {

        fun onGetReportInfoFailed()

        fun onGetReportInfo(info: DrunkReportInfo.Data)

    }

    interface ReportCallback {

        fun onReportFailed()

        fun onReportSucceed(info: DrunkReportResult.Data)

    }

    /**
     * The class is abstract because onReportFailed is left unimplemented. A subclass that
     * overrides onReportSucceed must call super to keep the broadcast.
     */
    abstract class TripInfoPageReportCallback: ReportCallback {

        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastHelper.sendAction(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

}
