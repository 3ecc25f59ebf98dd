/*
 * Fetches a route plan for a travel id through RouteRequester, checks it against the order cache,
 * stores it in a shared companion field and then hands it to the listener. getRoutePlan saves the
 * id and listener on the instance before getRouteList reads them, so a retry reuses them. A
 * loading indicator stays up until either callback runs. If the reply is empty, has an error code
 * or names an unknown order, a retry dialog that cannot be cancelled re-runs the request.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.order_serving.serving.request.RouteRequester

class RoutePlanUtil {
    /**
     * Replaced on each getRoutePlan call, so only the latest caller is notified.
     */
    private var mRoutePlanListener: RoutePlanListener? = null
    private var mTravelId: String? = null

    interface RoutePlanListener {
        fun success(list: List<NRoutePlanData>?)
    }

    fun getRoutePlan(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        mTravelId = travelId
        mRoutePlanListener = listener
        getRouteList(context)
    }

    /**
     * 获取聚合单路由接口
     */
    private fun getRouteList(context: Activity) {
        // A fresh timer is made for every attempt, retries included.
        val timeOutUtil = TimeOutUtil()
        // A null or empty id returns before the loading indicator is shown, and the listener is
        // never called. The non-null assertion on the request relies on this check.
        if (StringUtils.isEmpty(mTravelId)) {
            ApiLogHelper.getInstance().info(TAG, "travelId == null")
            return
        }
        DialogManager.getInstance().showLoading()
        val callback = object : NetRequestCallback<QueryRoutePlanningResponse> {
            override fun onReceiveResponse(id: String?, result: QueryRoutePlanningResponse?) {
                // Loading is dismissed even for a late reply, which is then dropped without a
                // dialog or listener call.
                DialogManager.getInstance().dismissLoading()
                if (timeOutUtil.getLongTimeOut()) {
                    return
                }
                timeOutUtil.stopTimer()
                // On failure the shared cached list is left unchanged.
                if (!isValidRouteList(result)) {
                    showRetryDialog(context)
                    return
                }
                val routeList = result?.data?.list
                // The list is cached before the listener runs, so the listener can already read it
                // through queryRoutePlanData.
                updateRoutePlanData(routeList)
                mRoutePlanListener?.success(routeList)
                ApiLogHelper.getInstance().info(TAG, "routePlan size = ${routeList?.size}")
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                DialogManager.getInstance().dismissLoading()
                ApiLogHelper.getInstance()
                    .info(TAG, "RoutePlanUtil onReceiveError： errno = ${response?.errno}， errmsg = ${response?.errmsg}")
                if (timeOutUtil.getLongTimeOut()) {
                    return
                }
                timeOutUtil.stopTimer()
                showRetryDialog(context)
            }

        }
        // The timer gets the same callback before the request is sent.
        timeOutUtil.startTimer(callback)
        RouteRequester()
            .requestRoutePlan(mTravelId!!, callback)
    }

    /**
     * The checks run in order: non-empty list, errno of 0, and a cached order for the first
     * entry's oid. Only the first entry is looked up, so two entries with errno 0 pass when just
     * the first oid is cached.
     */
    private fun isValidRouteList(
        result: QueryRoutePlanningResponse?
    ): Boolean {
        val routeList = result?.data?.list
        if (routeList.isNullOrEmpty()) {
            ApiLogHelper.getInstance()
                .info(TAG, "onReceiveResponse：routeList is null")
            return false
        }
        if (result?.errno != 0) {
            ApiLogHelper.getInstance()
                .info(
                    TAG, "onReceiveResponse：" +
                            "errno = ${result?.errno}， errmsg = ${result?.errmsg}"
                )
            return false
        }
        val order = OrderCacheManager.getInstance()
            .getOrdersByOid(
                routeList.first().oid
            )
        if (order == null) {
            ApiLogHelper.getInstance()
                .info(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
        return true
    }

    /**
     * Only the positive button, position 1, retries. Any other position does nothing.
     */
    private fun showRetryDialog(context: Activity) {
        DialogManager.getInstance()
            .showDialog(
                context,
                DialogServiceProvider.DialogInfo.Builder()
                    .setTitle(context.getString(R.string.hh_travel_route_plan_fail_dialog_title))
                    .setMessage(context.getString(R.string.hh_travel_route_plan_fail_dialog_content))
                    .setCancelable(false)
                    .setPositiveButton(
                        DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                            .setText(context.getString(R.string.retry))
                            .setDismissOnClick(true)
                            .setStyle(1)
                            .build()
                    )
                    .build()
            ) { pos, params, customData ->
                if (pos == 1) {
                    // The retry reads the current mTravelId and creates a new timer.
                    getRouteList(context)
                }
            }
    }

    companion object {
        const val TAG = "RoutePlanUtil =>"

        /**
         * Starts as an empty list rather than null. It is shared by all instances.
         */
        private var mRouteList: List<NRoutePlanData>? = arrayListOf()

        @JvmStatic
        @Synchronized
        fun queryRoutePlanData(): List<NRoutePlanData>? {
            return mRouteList
        }

        /**
         * Replaces the shared reference outright, and null is accepted.
         */
        @JvmStatic
        fun updateRoutePlanData(routePlanDatas: List<NRoutePlanData>?) {
            mRouteList = routePlanDatas
        }
    }
}
