package com.didi.sdk.business.core.broadorder.api

/**
 * The broadcast-order business: its cache holds the order the driver is grabbing, if any.
 */
class BroadOrderApi private constructor() {

    val orderCache = OrderCache()

    /** The order being grabbed (null when none); a grab in progress blocks other invites. */
    class OrderCache {
        // Volatile, so a grab set on one thread is seen at once by threads checking for invites.
        @Volatile
        var order: Any? = null
    }

    companion object {
        private val api = BroadOrderApi()

        @JvmStatic
        fun getInstance(): BroadOrderApi = api
    }
}
