/*
 * Acts as a 30-second watchdog for a network request. startTimer posts a runnable on the main
 * looper. If stopTimer does not remove it in time, the runnable sends an error response with code
 * 9000 and a localized timeout message to the stored callback. It then raises a flag that callers
 * read through getLongTimeOut.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication

class TimeOutUtil {
    companion object {
        /**
         * 超时错误码
         */
        const val IS_LONG_TIME_OUT_ERROR_NO = 9000

        /**
         * 计时时间
         */
        const val DELAY_TIME = 30 * 1000L
    }

    private var mCallBack: NetRequestCallback<out Any?>? = null

    /**
     * Reset to false by each startTimer and set to true only once the timeout runnable has fired;
     * stopTimer leaves it unchanged.
     */
    private var mLongTimeOut: Boolean = false
    private val mHandler = Handler(Looper.getMainLooper())

    fun startTimer(callback: NetRequestCallback<out Any?>) {
        mLongTimeOut = false
        this.mCallBack = callback
        // Calling startTimer again without stopTimer queues mAction a second time, but
        // removeCallbacks in stopTimer cancels every pending copy.
        mHandler.postDelayed(mAction, DELAY_TIME)
        ApiLogHelper.getInstance().log("TimeOutUtil startTimer() --- mLongTimeOut = $mLongTimeOut")
    }

    private val mAction = Runnable {
        val response = BaseNetResponse(
            IS_LONG_TIME_OUT_ERROR_NO,
            DriverApplication.getInstance().resources.getString(R.string.driver_sdk_network_timeout_error)
        )
        // Runs on the main thread with a null request argument, and does nothing if no callback
        // was stored.
        mCallBack?.onReceiveError(null, response)
        mLongTimeOut = true
        ApiLogHelper.getInstance().log("TimeOutUtil RUN --- time out error mLongTimeOut = $mLongTimeOut")
    }

    fun stopTimer() {
        mHandler.removeCallbacks(mAction)
        ApiLogHelper.getInstance().log("TimeOutUtil stopTimer() --- ")
    }

    /**
     * 是否是长时间访问失败
     */
    fun getLongTimeOut(): Boolean {
        return mLongTimeOut
    }

}
