/*
 * Keeps process-wide lists of app listeners and container listeners, and passes each lifecycle
 * call to them in the order they were added. Adding the same listener twice makes it fire twice.
 */
package com.didi.drn.lifecycle

object DRNState {
    interface DRNAppStateListener {
        fun onActive()
        fun onBackground()
    }

    interface DRNContainerStateListener {
        fun onAppear()
        fun onDisAppear()
    }

    private val sDRNAppStateListener = arrayListOf<DRNAppStateListener>()

    private val sDRNContainerStateListeners = arrayListOf<DRNContainerStateListener>()

    fun addAppObserver(listener: DRNAppStateListener) {
        sDRNAppStateListener.add(listener)
    }

    /**
     * Container listeners are kept apart from app listeners, so onAppear and onDisAppear never
     * reach a DRNAppStateListener.
     */
    fun addDRNContainerObserver(listener: DRNContainerStateListener) {
        sDRNContainerStateListeners.add(listener)
    }

    fun onActive() {
        // The try covers the whole loop, so a listener that throws skips the listeners after it
        // for this event, and the exception is only printed.
        try {
            sDRNAppStateListener.forEach { it.onActive() }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBackground() {
        try {
            sDRNAppStateListener.forEach { it.onBackground() }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onAppear() {
        try {
            sDRNContainerStateListeners.forEach { it.onAppear() }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onDisAppear() {
        try {
            sDRNContainerStateListeners.forEach { it.onDisAppear() }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
