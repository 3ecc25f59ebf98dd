/*
 * Each call returns a separate, empty concurrent set for login state change listeners, so two
 * holders never share entries.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object LoginStateListenerSetProvider {
    fun newListenerSet(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
        // Because a map's keys back the set, nulls are rejected, duplicates collapse to one entry,
        // and iterating never throws ConcurrentModificationException.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener, Boolean>())
    }
}
