/*
 * Each call returns a new, empty concurrent set for error listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object ErrorListenerSetProvider {
    fun newListenerSet(): MutableSet<AudioRecordErrorListener> {
        // Adding a null throws, and adding a listener that is already present returns false and
        // keeps one entry.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }
}
