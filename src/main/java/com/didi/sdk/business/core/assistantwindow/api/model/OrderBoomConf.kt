package com.didi.sdk.business.core.assistantwindow.api.model

import com.google.gson.annotations.SerializedName

/**
 * The order-boom windows of the day (server seconds) and how long before a window orders can be
 * seen coming (timeDiff, seconds).
 */
data class OrderBoomConf(
    @SerializedName("time_diff") val timeDiff: Long? = null,
    @SerializedName("boom_ranges") val boomRanges: List<BoomRange>? = null
) {
    /**
     * Either bound may be null when the server leaves it out. Both are server seconds.
     */
    data class BoomRange(val begin: Long? = null, val end: Long? = null)
}
