package com.didi.sdk.business.core.statedetection.data

/** The detection push; strongInfo and weakInfo are JSON lists in strings. */
class StateDetectPushPayload(
    val code: Int = 0,
    val text: String? = null,
    val count: Int = 0,
    val strongInfo: String? = null,
    val level: Int = 0,
    val version: String? = null,
    val weakInfo: String? = null,
    val timestamp: Long = 0
)
