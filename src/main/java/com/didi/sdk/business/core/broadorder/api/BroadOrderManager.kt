package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveObserver

/** The broadcast-order business: where the outcomes of grabbing orders are dispatched. */
class BroadOrderManager private constructor() {

    /**
     * Created once with the manager, so every caller of getStriveResultDispatcher shares the same
     * listeners.
     */
    private val striveResultDispatcher = BroadOrderStriveObserver()

    fun getStriveResultDispatcher(): BroadOrderStriveObserver = striveResultDispatcher

    companion object {
        private val manager = BroadOrderManager()

        @JvmStatic
        fun getInstance(): BroadOrderManager = manager
    }
}
