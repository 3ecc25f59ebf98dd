package com.didi.sdk.business.core.statedetection.data

/** What the detection page shows beside the result: nearby orders and hot-map recommendations. */
data class CommonDataBean(
    val orders: List<Map<String, Any?>>? = null,
    val recommendations: List<Map<String, Any?>>? = null
)
