package com.didi.sdk.foundation.storage.log

import android.util.Log
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.foundation.storage.core.config.LogSettings

/**
 * LogHelper is responsible for managing logging operations.
 * It provides methods for debug and error logging, with support for system log.
 */
object LogHelper {
    /**
     * Logs a debug message either via the default logging mechanism or the system log.
     *
     * @param tag The log tag which helps in filtering logs.
     * @param msg The message to be logged.
     * @param systemLog If false, logs via ApiLogHelper; if true, uses Android's system log when enabled in LogSettings.
     */
    fun d(tag: String, msg: String, systemLog: Boolean) {
        // The non-system path is not gated by the debug flag, so these messages are written in
        // every build.
        if (!systemLog) {
            ApiLogHelper.getLogger().d("$tag $msg")
            return
        }

        // System log output is emitted only when the debug flag in LogSettings is on; otherwise
        // the message is dropped silently.
        if (LogSettings.LogConfig.getInstance().isDebug()) {
            Log.d(tag, msg)
        }
    }

    /**
     * Logs an error message either via the default logging mechanism or the system log.
     *
     * @param tag The log tag which helps in filtering logs.
     * @param msg The message to be logged.
     * @param throwable The exception/error to be logged (optional).
     * @param systemLog If false, logs via ApiLogHelper; if true, uses Android's system log when enabled in LogSettings.
     */
    fun e(tag: String, msg: String, throwable: Throwable?, systemLog: Boolean) {
        // The throwable may be null and is passed through unchanged to the logger.
        if (!systemLog) {
            ApiLogHelper.getLogger().e(tag, msg, throwable)
            return
        }

        // As with d, the Android log receives errors only in debug mode, so release builds lose
        // these unless systemLog is false.
        if (LogSettings.LogConfig.getInstance().isDebug()) {
            Log.e(tag, msg, throwable)
        }
    }
}
