/*
 * Builds response maps for a React Native module and keeps a list of weakly held
 * ReactApplicationContext instances. Every response carries a "code" int and an "errMessage"
 * string, plus an optional "data" entry. resolveAsync builds such a map and hands it to a promise.
 */
package com.didi.sdk.foundation.drn.kfarm

import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import java.lang.ref.WeakReference

private const val TAG = "TurboModule"

internal fun List<WeakReference<ReactApplicationContext>>.containsContext(context: ReactApplicationContext): Boolean {
    // A cleared reference yields null, which never equals the non-null context, so collected
    // entries count as absent.
    return any { it.get() == context }
}

// Removes the given context together with references whose context has already been collected.
internal fun MutableList<WeakReference<ReactApplicationContext>>.removeAndCleanContext(
    context: ReactApplicationContext
) {
    try {
        this.iterator().let {
            while (it.hasNext()) {
                val ref = it.next()
                val refContext = ref.get()
                if (refContext == null || refContext == context) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that list removal during iteration would raise.
                    it.remove()
                }
            }
        }
    } catch (throwable: Throwable) {
        Log.d(TAG, "removeAndCleanContext fail ${throwable.message}")
    }
}

internal fun resolveAsync(code: Int, errMessage: String, promise: Promise?, map: WritableMap? = null) {
    try {
        // A null promise resolves nothing; failures are logged and swallowed.
        promise?.resolve(makeRespMap(code, errMessage, map))
    } catch (t: Throwable) {
        Log.d(TAG, "response async err: ${t.message}")
    }
}

internal fun makeRespMap(code: Int, errMessage: String, map: WritableMap? = null): WritableMap {
    val respMap = Arguments.createMap()
    respMap.putInt("code", code)
    respMap.putString("errMessage", errMessage)
    // With a null map the "data" key is left out entirely.
    map?.let {
        respMap.putMap("data", it)
    }
    return respMap
}

/**
 * Unlike the other overload, "data" is always present here.
 */
internal fun makeRespMap(code: Int, errMessage: String, data: Boolean): WritableMap {
    val respMap = Arguments.createMap()
    respMap.putInt("code", code)
    respMap.putString("errMessage", errMessage)
    respMap.putBoolean("data", data)
    return respMap
}
