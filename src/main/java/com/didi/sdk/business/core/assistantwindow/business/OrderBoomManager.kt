/*
 * Works out which of three boom states the current server time falls in, reports it to the
 * listener, and re-checks at the next time boundary. refreshConfig moves the new config onto the
 * main thread. There, checkBoomStatus picks the matching range and compares the time with the
 * offset-shifted begin, the begin and the end. Each check first removes any pending rerun before
 * it schedules one, so at most one rerun is queued.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLog
import com.didi.sdk.tools.utils.MainThreadScheduler

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    companion object {
        // 不在宠爆有效时段内
        private const val STATUS_BOOM_INVISIBLE = -1

        // 处于宠爆有效时段内，但不能接宠爆
        private const val STATUS_BOOM_CANT_RECEIVE = 0

        // 处于宠爆有效时段内，并可以接宠爆
        private const val STATUS_BOOM_CAN_RECEIVE = 1
    }

    interface OnOrderBoomStatusChangeListener {
        fun onChanged(status: Int)
    }

    private var config: OrderBoomConf? = null

    /**
     * Runs on the main thread and re-checks only when the new config is not equal to the stored
     * one, so an equal config causes no callback.
     */
    fun refreshConfig(config: OrderBoomConf?) {
        MainThreadScheduler.post {
            if (this.config != config) {
                this.config = config
                checkBoomStatus()
            }
        }
    }

    private fun removeCheckBoomStatusTask() {
        MainThreadScheduler.removeCallbacks(checkBoomStatusTask)
    }

    private val checkBoomStatusTask = Runnable { checkBoomStatus() }

    private fun checkBoomStatus() {
        removeCheckBoomStatusTask()

        val serverTime = ConfigService.getInstance().getServerTime().getCurrentTimeInSeconds()
        val boomRange = getLatestBoomRange(serverTime)

        val offset = config?.timeDiff ?: 0
        ApiLogHelper.getInstance().info(AssistantWindowLog.TAG, "range: $boomRange, serverTime: $serverTime, diff: $offset")
        if (boomRange == null) {
            listener.onChanged(STATUS_BOOM_INVISIBLE)
            return
        }

        val beginTime = boomRange.begin ?: 0
        val endTime = boomRange.end ?: 0

        // With begin 1000 and timeDiff 60, this is 940, so from 940 up to 1000 the status is
        // CANT_RECEIVE.
        val preReceiveTime = beginTime - offset

        if (serverTime < preReceiveTime) {
            listener.onChanged(STATUS_BOOM_INVISIBLE)
            // Times are in seconds and are turned into milliseconds here: at 900 the next check
            // runs 40 s later, at 940.
            MainThreadScheduler.postDelayed(checkBoomStatusTask, (preReceiveTime - serverTime) * 1000)
        } else if (serverTime < beginTime) {
            listener.onChanged(STATUS_BOOM_CANT_RECEIVE)
            MainThreadScheduler.postDelayed(checkBoomStatusTask, (beginTime - serverTime) * 1000)
        } else if (serverTime < endTime) {
            listener.onChanged(STATUS_BOOM_CAN_RECEIVE)
            MainThreadScheduler.postDelayed(checkBoomStatusTask, (endTime - serverTime) * 1000)
        } else {
            listener.onChanged(STATUS_BOOM_INVISIBLE)
        }
    }

    private fun getLatestBoomRange(currentTime: Long): OrderBoomConf.BoomRange? {
        val list = config?.boomRanges
        if (list.isNullOrEmpty()) {
            return null
        }
        for (i in list.indices) {
            val item = list[i]

            // An item matches from the previous item's end (0 for the first item) up to its own
            // end, so the result depends on list order and begin is ignored here.
            val preEndTime = (list.getOrNull(i - 1)?.end ?: 0)
            val endTime = (item.end ?: 0)

            if (preEndTime <= currentTime && currentTime < endTime) {
                return item
            }
        }
        return null
    }

}
