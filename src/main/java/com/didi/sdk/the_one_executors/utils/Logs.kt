package com.didi.sdk.the_one_executors.utils

import android.util.Log

/** The executors' log. */
object Logs {
    /**
     * Every executor log line carries this tag, so Logcat can filter on it.
     */
    private const val TAG = "TheOneExecutors"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
