package com.didi.sdk.business.core.sfc.home.interfaces

/** Told when the container of a hitch page changes. */
interface IContainerObserver {
    /**
     * Takes no arguments, so the observer reads the new container state itself.
     */
    fun onContainerChanged()
}
