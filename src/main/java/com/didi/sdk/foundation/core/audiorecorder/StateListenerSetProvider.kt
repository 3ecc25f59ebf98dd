/*
 * Each call returns a new, empty concurrent set for audio record state listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object StateListenerSetProvider {
    fun newListenerSet(): MutableSet<AudioRecordStateListener> {
        // Listener equality decides what counts as a duplicate, because each listener becomes a
        // ConcurrentHashMap key, and null is rejected.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }
}
