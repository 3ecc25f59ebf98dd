/*
 * Watches one order near its destination and reports, by broadcast, a driver who has not ended
 * charging. newInstance applies the gates and returns a monitor only once per order id. start
 * registers for order and session broadcasts, adds the two detectors, and begins a 3 s poll. Each
 * poll turns the last known location into a distance to the destination and hands it to every
 * detector. Each detector broadcasts at most once. onReceive calls stop when the order ends, is
 * cancelled, leaves stage 4, or the session closes; stop cancels the poll and unregisters.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.ToggleConfigs
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.GeoUtils
import com.didi.sdk.tools.utils.MainThreadScheduler
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * 司机长时间停留在终点附近 or 抵达终点远处都没有点击结束计价，给出此次行为的类型
 */
class EndChargeDelayBehaviorMonitor(private val orderIdToMonitor: String, private val destLng: Double,
                                    private val destLat: Double, private val distanceDetectThreshold: Int,
                                    private val detectDurationInMillis: Int) : BroadcastReceiver() {

    /**
     * Set by start and cancelled by stop; it stays null until start runs.
     */
    private var futureTask: ScheduledFuture<*>? = null

    /**
     * Filled by start; each poll passes the same distance to every entry in order.
     */
    private val detectors by lazy { mutableListOf<Detector>() }

    /**
     * 判定司机的行为
     */
    private abstract class Detector {
        /**
         * Once true, detect ignores all later distances, so a detector reaches at most one
         * verdict.
         */
        private var finished = false
        /**
         * 检测司机的行为
         */
        fun detect(currentDistance: Long) {
            // A true result means a verdict was reached, with or without a broadcast, and the
            // detector stops for good.
            if (finished || !performDetect(currentDistance)) {
                return
            }
            finished = true
        }

        /**
         * Return true to end detection, or false to check again on the next poll.
         */
        protected abstract fun performDetect(currentDistance: Long): Boolean

        /**
         * 发出广播，通知司机的行为
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            // Receivers read the behavior flag from the EXTRA_KEY_BEHAVIOR int extra.
            BroadcastHelper.sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT) {
                it.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
            }
        }

    }

    /**
     * 检测司机长时间停留在终点附近
     */
    private class StayAroundDestDetector(private val detectDurationInMillis: Int, private val distanceThreshold: Int) : Detector() {

        // 检测结束的时间点
        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

        /**
         * Example with a 200 m threshold and 180000 ms: a reading of 250 ends detection silently.
         * A reading of 150 at 100 s keeps checking. A reading of 150 after 180 s broadcasts and
         * ends.
         */
        override fun performDetect(currentDistance: Long): Boolean {
            if (currentDistance > distanceThreshold) {
                // 在一定的时间内离开终点附近，判定此次检测结束
                return true
            }

            // The deadline is counted from when start built this detector, not from the first
            // nearby reading. elapsedRealtime is not affected by wall-clock changes.
            if (SystemClock.elapsedRealtime() <= detectEndTimePoint) {
                // 只要停留在终点附近的时间没超过时间阈值，继续持续检测
                return false
            }

            notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)

            // 司机在终点附近停留时间超过阈值时，发出广播，并且退出检测
            return true
        }

    }

    /**
     * 检测司机在靠近终点处就走开了
     */
    private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {

        /**
         * Only a reading strictly above the threshold triggers. Readings at or below it keep the
         * detector checking with no time limit.
         */
        override fun performDetect(currentDistance: Long): Boolean {
            if (currentDistance > distanceThreshold) {
                // 司机离终点大于阈值，才认为可疑
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }

    }

    companion object {

        private const val TAG = "EndChargeDelayBehaviorMonitor"

        //结算中告警距离默认阈值200m
        private const val DISTANCE_DETECT_THRESHOLD = 200

        //结算中告警时间默认阈值3 * 60s
        private const val DETECT_DURATION = 3 * 60

        // 唯一订单检测
        private val monitorOrderCache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            // Each gate below returns null, and no monitor exists for the order.
            if (!order.isEndChargeSupported()) {
                return null
            }
            val toggle = ToggleConfigs.getInstance().getToggle("hh_driver_going_endcharge_policy")
            if (!toggle.isAllow){
                return null
            }
            // distance_a is checked against the caller's distance: with the default 200, a
            // distance of 150 passes and 250 returns null.
            val distanceDetectThreshold = toggle.params?.getInt("distance_a", DISTANCE_DETECT_THRESHOLD) ?: DISTANCE_DETECT_THRESHOLD
            if (distance > distanceDetectThreshold){
                return null
            }
            // distance_b is the threshold for the current-location gate and for both detectors.
            val balanceDistance = toggle.params?.getInt("distance_b", DISTANCE_THRESHOLD) ?: DISTANCE_THRESHOLD
            // stay_x is in seconds and is multiplied by 1000 at construction, so the default 180
            // becomes 180000 ms.
            val staySeconds = toggle.params?.getInt("stay_x", DETECT_DURATION) ?: DETECT_DURATION
            val currentDriverPoint = LocationService.getInstance().lastLocation
            // With no last known location, this gate is skipped and creation goes on.
            if (currentDriverPoint != null) {
                val destTripEndDistance =
                    GeoUtils.calculateDistance(order.mToLat, order.mToLng, currentDriverPoint.lat, currentDriverPoint.lng).toLong()
                // A driver already at or beyond distance_b from the destination gets no monitor.
                if (destTripEndDistance >= balanceDistance){
                    return null
                }
            }

            // This log is written even when the duplicate check below returns null.
            ApiLogHelper.getInstance().info(TAG, "开启监控")
            //唯一
            if (!monitorOrderCache.contains(order.mOrderId)){
                // Once an order id is in this process-wide set, later calls for it return null.
                monitorOrderCache.add(order.mOrderId)
                // The constructor takes longitude before latitude, and the arguments follow that
                // order.
                return EndChargeDelayBehaviorMonitor(
                    order.mOrderId, order.mToLng, order.mToLat, balanceDistance, staySeconds * 1000
                )
            }
            return null
        }

        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"

        const val EXTRA_KEY_BEHAVIOR = "behavior"

        /**
         * Bit flags: this one is 1 and the next is 2.
         */
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1 shl 0

        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 1 shl 1

        const val BEHAVIOR_NONE = 3

        /**
         * Used as both the initial delay and the period, so the first check runs 3 s after start.
         */
        private const val DETECT_INTERVAL_IN_MILLIS = 3 * 1000L

        private const val DISTANCE_THRESHOLD = 200

    }

    /**
     * Lets start and stop run their side effects once per active period.
     */
    private var started = false

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_end_charge_success" -> {
                // Order-specific actions are ignored when the oid extra is missing or names
                // another order.
                val oid = intent.getStringExtra("params_oid") ?: return
                if (oid != orderIdToMonitor) {
                    return
                }

                stop()
            }
            "action_order_cancel_by_passenger" -> {
                val oid = intent.getStringExtra("params_oid") ?: return
                if (oid != orderIdToMonitor) {
                    return
                }

                stop()
            }
            "action_order_canceled_by_driver" -> {
                val oid = intent.getStringExtra("params_oid") ?: return
                if (oid != orderIdToMonitor) {
                    return
                }

                stop()
            }
            "action_order_status_changed" -> {
                val oid = intent.getStringExtra("parameter_order_change_oid") ?: return
                if (orderIdToMonitor != oid) {
                    return
                }

                // A missing status extra defaults to 12. Any stage other than 4, including that
                // default, stops monitoring.
                val orderStage = intent.getIntExtra("parameter_order_change_status", 12)
                if (4 == orderStage) {
                    return
                }

                stop()
            }
            "didi.intent.action.loginOut_success", "action_order_serving_activity_finished" -> {
                // These actions are not tied to an order, so they stop the monitor regardless of
                // order id.
                stop()
            }
        }
    }

    fun start() {
        if (started) {
            return
        }

        BroadcastHelper.register(this, "action_end_charge_success", "action_order_status_changed",
            "action_order_canceled_by_driver", "action_order_cancel_by_passenger",
            "action_order_serving_activity_finished", "didi.intent.action.loginOut_success")

        started = true

        // Built here so the stay-around deadline starts at this call.
        detectors.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))

        detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))

        futureTask = MainThreadScheduler.schedule({
            // 每隔 3s 检测一次
            val currentPoint = LocationService.getInstance().lastLocation ?: return@schedule
            ApiLogHelper.getInstance().info(
                TAG, "目的地经纬度——lat：${destLat}  lng：${destLng}" +
                        " 司机经纬度——lat：${currentPoint.lat}  lng：${currentPoint.lng}"
            )
            val distance =
                GeoUtils.calculateDistance(destLat, destLng, currentPoint.lat, currentPoint.lng).toLong()
            // toLong truncates to whole meters, so 199.9 m counts as 199, which is within a 200 m
            // threshold.
            detectors.forEach { it.detect(distance) }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    private fun stop() {
        if (!started) {
            return
        }
        started = false
        // Cancelling stops any further polls, so the detectors are no longer fed.
        futureTask?.cancel(true)
        // Unregistering after the state reset means later broadcasts for this order are not
        // received.
        BroadcastHelper.unregister(this)
    }

}
