package com.peltelin.driver.order_serving.serving.model

/** A step of a serial (follow-up) order: 1 start, 3 failed. */
data class SerialTrackEvent(
    val timestamp: Long?,
    val oid: String?,
    val eventType: Int,
    val isSpeedOrder: Boolean?
)
