/*
 * Each call returns a new, empty concurrent set for duration listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object DurationListenerSetProvider {
    fun newListenerSet(): MutableSet<AudioRecordDurationListener> {
        // ConcurrentHashMap keys back the set, so adding a null throws and adding a duplicate
        // returns false.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
    }
}
