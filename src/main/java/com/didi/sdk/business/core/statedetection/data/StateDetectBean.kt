package com.didi.sdk.business.core.statedetection.data

/** The result of a state detection: what blocks the driver (strong) and what could be better (weak). */
data class StateDetectBean(
    val code: Int = 0,
    val text: String? = null,
    val count: Int = 0,
    val strongInfo: List<StrongInfo>? = null,
    val level: Int = 0,
    val version: String? = null,
    val weakInfo: List<WeakInfo>? = null,
    val timestamp: Long = 0
) {
    /**
     * Every parameter has a default, so a key missing in the JSON stays 0 or null.
     */
    data class StrongInfo(
        val id: String? = null,
        val type: Int = 0,
        val title: String? = null,
        val subtitle: String? = null,
        val button: Button? = null
    )

    data class Button(val text: String? = null, val url: String? = null)

    data class WeakInfo(
        val title: String? = null,
        val features: List<DriverFeature>? = null
    ) {
        /**
         * These features are sent back as a JSON list by
         * StateDetectNetRequest.updateDriverFeature.
         */
        data class DriverFeature(val key: String? = null, val value: Int = 0)
    }
}
