/*
 * Samples memory figures every configured interval and sends them, with the top activity's class
 * name, as a tracking event. A countdown timer runs for the interval, reports on finish, then
 * restarts itself. The toggle and interval are read lazily, once per process.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.ToggleConfigs
import com.didi.sdk.tools.utils.LocalCountDownTimer

object MemoryDetectManager {
    private var mTimer: LocalCountDownTimer? = null
    private val mApolloToggle by lazy {
        ToggleConfigs.getInstance().getToggle("hhdriver_memory_detect_toggle")
    }
    private val mIntervalTime by lazy {
        // Interval is in seconds and defaults to 60 when the key is absent.
        mApolloToggle.getConfig().getInt("polling_interval_time", 60)
    }

    @JvmStatic
    fun startMemoryMonitor() {
        // Cancels any earlier timer so repeated calls never stack timers.
        onDestroy()
        // By this point no timer is running, so a closed toggle or non-positive interval leaves
        // monitoring stopped.
        if (!mApolloToggle.isOpen || mIntervalTime <= 0) {
            return
        }
        // Reports memory state every mIntervalTime seconds by restarting the timer on finish
        mTimer = object : LocalCountDownTimer(mIntervalTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                onFinishHandle()
                start()
            }
        }
        mTimer?.start()
    }

    private fun onFinishHandle() {
        val params: MutableMap<String, Any?> = HashMap()
        params["consume_mem"] = MemoryInfo.getConsumeMemory() / 1024.0 //消耗内存
        params["avail_mem"] = MemoryInfo.getAvailMemory() / (1024 * 1024.0) //可用内存
        params["total_mem"] = MemoryInfo.getTotalMemory() / (1024 * 1024.0) //总内存
        val activity = AppContextProvider.getInstance().topActivity
        // Becomes null when there is no top activity.
        params["current_page_name"] = activity?.javaClass?.canonicalName //当前页面名称
        EventTracker.getInstance().track("tech_hh_app_memory_state_bt", params)
    }

    @JvmStatic
    fun onDestroy() {
        mTimer?.cancel()
        mTimer = null
    }
}
