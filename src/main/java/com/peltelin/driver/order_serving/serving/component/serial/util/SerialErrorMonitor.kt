/*
 * Reports serial-order tracking as paired start and end events. A start event (eventType 1) is
 * kept in memory, saved as JSON in key-value storage and reported. A later event for the same
 * order id is reported with the time elapsed since that start, and then both copies of the start
 * are cleared. The init block registers a broad-order strive listener, so timeouts, rejections,
 * cancellations, failures and removals all enter the same path as SERIAL_GRAB_FAIL events. Each
 * report goes to EventTracker with times in whole seconds.
 */
package com.peltelin.driver.order_serving.serving.component.serial.util

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveObserver
import com.didi.sdk.tools.utils.StringUtils
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.SerialEventType
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent

/**
 * 追单错误率监控
 */

object SerialErrorMonitor {

    /**
     * Storage key for the pending start event, stored as JSON.
     */
    private const val KEY_START_TRACK_INFO = "key_start_track_info"
    /**
     * In-memory copy of the pending start event; when it is null, the saved copy is read instead.
     */
    private var startTrackEvent: SerialTrackEvent? = null

    /**
     * Separate storage, so a pending start can still be read back when the in-memory field is
     * empty.
     */
    private val mStorage = KVStorageManager.getInstance()
        .getStorage("hh_serial_error_monitor_start_track_info")

    /**
     * Every non-success strive outcome and order removal is reported as a failure against the
     * pending start event.
     */
    init {
        // This runs once, on first access to the object, so strive results that arrive before then
        // are not seen.
        BroadOrderManager.getInstance().getStriveResultDispatcher()
            .registerListener(object : BroadOrderStriveObserver.Listener {

                override fun onStriveTimeout(result: BroadOrderStriveResult) {
                    notifySerialOrderTrackEvent(
                        SerialTrackEvent(
                            timestamp = System.currentTimeMillis(),
                            oid = result.orderID,
                            eventType = SerialEventType.SERIAL_GRAB_FAIL,
                            isSpeedOrder = null
                        )
                    )
                }

                override fun onStriveRejected(result: BroadOrderStriveResult) {
                    notifySerialOrderTrackEvent(
                        SerialTrackEvent(
                            timestamp = System.currentTimeMillis(),
                            oid = result.orderID,
                            eventType = SerialEventType.SERIAL_GRAB_FAIL,
                            isSpeedOrder = null
                        )
                    )
                }

                override fun onOrderCancelled(result: BroadOrderResultCancelled) {
                    notifySerialOrderTrackEvent(
                        SerialTrackEvent(
                            timestamp = System.currentTimeMillis(),
                            oid = result.mOrderId,
                            eventType = SerialEventType.SERIAL_GRAB_FAIL,
                            isSpeedOrder = null
                        )
                    )
                }

                override fun onStriveFailed(result: BroadOrderStriveResult) {
                    notifySerialOrderTrackEvent(
                        SerialTrackEvent(
                            timestamp = System.currentTimeMillis(),
                            oid = result.orderID,
                            eventType = SerialEventType.SERIAL_GRAB_FAIL,
                            isSpeedOrder = null
                        )
                    )
                }

                override fun onOrderRemoved(oid: String) {
                    notifySerialOrderTrackEvent(
                        SerialTrackEvent(
                            timestamp = System.currentTimeMillis(),
                            oid = oid,
                            eventType = SerialEventType.SERIAL_GRAB_FAIL,
                            isSpeedOrder = null
                        )
                    )
                }

                // Success reports nothing, so the pending start stays until some other event
                // arrives for that order.
                override fun onStriveSucceeded(result: BroadOrderStriveResult) {}
            })
    }

    /**
     * 追单旁路上报
     */
    @JvmStatic
    fun notifySerialOrderTrackEvent(trackInfo: SerialTrackEvent) {
        // Events without an order id are dropped, because end events are matched to their start by
        // id.
        if (StringUtils.isEmpty(trackInfo.oid)) {
            return
        }
        // A new start replaces any pending one, so the earlier order never gets an end report.
        if (trackInfo.eventType == 1) {
            startTrackEvent = trackInfo
            saveStartTrackInfoToLocal(trackInfo)
            // A start is reported with a diff of 0.
            beginTrack(
                trackInfo.eventType,
                trackInfo.oid ?: "",
                trackInfo.timestamp ?: 0L,
                0L,
                trackInfo.isSpeedOrder
            )
        } else {
            // Falls back to the saved start; if neither copy yields an event, this event is
            // ignored.
            val sTrackEvent = startTrackEvent ?: let {
                startTrackEvent = getStartTrackInfoFromLocal()
                startTrackEvent
            } ?: return
            // Events for a different order are ignored, and the pending start is left in place.
            if (!StringUtils.isEqual(sTrackEvent.oid, trackInfo.oid)) {
                return
            }
            // A start without a positive timestamp cannot give a duration, so the event is dropped
            // and the start is kept.
            if ((sTrackEvent.timestamp ?: 0) <= 0L) {
                return
            }
            // Example: a start at 10_000 ms and a failure at 25_500 ms give a diffMills of 15_500,
            // reported as diff_sec 15.
            beginTrack(
                trackInfo.eventType,
                trackInfo.oid ?: "",
                trackInfo.timestamp ?: 0L,
                (trackInfo.timestamp ?: 0L) - (startTrackEvent?.timestamp ?: 0L),
                sTrackEvent.isSpeedOrder,
            )
            // Clearing both copies means only the first matching end event for each start is
            // reported; later ones for that order are ignored.
            saveStartTrackInfoToLocal(null)
            startTrackEvent = null
        }
    }

    private fun beginTrack(
        eventType: Int,
        oid: String,
        timestamp: Long,
        diffMills: Long,
        isSpeedOrder: Boolean? = null,
    ) {
        // Integer division truncates both times to whole seconds, and an isSpeedOrder of null or
        // false is sent as 0.
        val params = mapOf(
            "serial_event_type" to eventType,
            "is_speed_order" to (if (isSpeedOrder == true) 1 else 0),
            "oid" to oid,
            "timestamp_sec" to (timestamp / 1000),
            "diff_sec" to (diffMills / 1000)
        )
        EventTracker.getInstance().trackEvent(
            "hh_broadorder_serial_error_bt",
            params
        )
    }

    /**
     * 保存追单开始任务信息到本地
     */
    private fun saveStartTrackInfoToLocal(event: SerialTrackEvent?) {
        // Also called with null, to clear the saved start after an end event.
        mStorage.putString(KEY_START_TRACK_INFO, Gson().toJson(event))
    }

    /**
     * 从本地读取追单开始任务信息
     */
    private fun getStartTrackInfoFromLocal(): SerialTrackEvent? {
        // Any read or parse failure returns null, which is treated as no pending start.
        return try {
            val jsonString =
                mStorage.getString(KEY_START_TRACK_INFO, "")
            Gson().fromJson(jsonString, SerialTrackEvent::class.java)
        } catch (e: Throwable) {
            null
        }
    }

}
