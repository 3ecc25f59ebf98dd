/*
 * Each call returns a new, empty concurrent set for upload listeners.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object UploadListenerSetProvider {
    fun newListenerSet(): MutableSet<AudioRecordUploadListener> {
        // Adding a null throws, and adding a listener that is already present returns false.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
    }
}
