/*
 * Each call returns a new, empty concurrent set for mic permission check callbacks.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object MicPermissionListenerSetProvider {
    fun newListenerSet(): MutableSet<MicPermissionCheckCallback> {
        // Adding a null throws, and adding a callback that is already present returns false.
        return Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }
}
