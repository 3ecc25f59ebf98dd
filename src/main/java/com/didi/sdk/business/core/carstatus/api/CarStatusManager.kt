package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.core.carstatus.common.CommonInterceptProcessor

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

    /** Handles what the server stopped the driver for; false when there is nothing to show. */
    fun intercept(param: InterceptParam?): Boolean = CommonInterceptProcessor.handleIntercept(param)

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
