package com.sdk.address.util

import android.util.Log

/** The address module's debug log; see [LogUtils] for errors. */
object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String) {
        // Debug level, under the caller's own tag.
        Log.d(tag, msg)
    }
}
