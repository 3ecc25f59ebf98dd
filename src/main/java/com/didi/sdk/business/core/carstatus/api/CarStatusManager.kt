package com.didi.sdk.business.core.carstatus.api

/**
 * The driver's car status: on line (taking orders) or off line.
 */
class CarStatusManager private constructor() {
    @Volatile
    private var online = false

    fun isOnline(): Boolean = online

    fun setOnline(online: Boolean) {
        this.online = online
    }

    companion object {
        private val manager = CarStatusManager()

        @JvmStatic
        fun getInstance(): CarStatusManager = manager
    }
}

/** The car status as a value. */
class CarStatus private constructor() {
    fun isOnline(): Boolean = CarStatusManager.getInstance().isOnline()

    companion object {
        private val status = CarStatus()

        @JvmStatic
        fun getStatus(): CarStatus = status
    }
}
