package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.core.carstatus.common.CommonInterceptProcessor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The driver's car status: on line (taking orders) or off line.
 */
class CarStatusManager private constructor() {
    @Volatile
    private var online = false

    /**
     * Copy-on-write, so a listener can be added while another thread is notifying.
     */
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun isOnline(): Boolean = online

    /** A change is told to the listeners. */
    fun setOnline(online: Boolean) {
        // Setting the current state again is ignored, so listeners hear only real changes.
        if (this.online == online) return
        this.online = online
        // Listeners run on the caller's thread, after isOnline already returns the new state.
        listeners.forEach { it(online) }
    }

    fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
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
    /**
     * Reads the manager on every call, so the single instance never holds a stale value.
     */
    fun isOnline(): Boolean = CarStatusManager.getInstance().isOnline()

    companion object {
        private val status = CarStatus()

        @JvmStatic
        fun getStatus(): CarStatus = status
    }
}
