package com.didi.sdk.business.core.broadorder.model

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each outcome of grabbing broadcast orders to every registered listener. */
class BroadOrderStriveObserver {

    interface Listener {
        fun onStriveTimeout(result: BroadOrderStriveResult)
        fun onStriveRejected(result: BroadOrderStriveResult)
        fun onStriveFailed(result: BroadOrderStriveResult)
        fun onStriveSucceeded(result: BroadOrderStriveResult)
        fun onOrderCancelled(result: BroadOrderResultCancelled)
        fun onOrderRemoved(oid: String)
    }

    /**
     * Copy-on-write, so dispatch can run while another thread registers. A listener added
     * mid-dispatch hears the next outcome.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun registerListener(listener: Listener) {
        // addIfAbsent stops a listener registered twice from hearing each outcome twice.
        listeners.addIfAbsent(listener)
    }

    /** Tells every listener of an outcome, e.g. dispatch { it.onStriveFailed(result) }. */
    fun dispatch(outcome: (Listener) -> Unit) {
        listeners.forEach(outcome)
    }
}
