package com.didi.sdk.foundation.storage.core.impl

import android.util.Log
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.StorageServiceApi
import com.didi.sdk.foundation.logger.DEFAULT_LOG_FILE
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The log store: each line goes to Logcat and, once a config with a context is set, to the log
 * file in the app's files (logs/default.log), stamped with time and level.
 */
class LogSettings {

    fun createLogger(tag: String): StorageServiceApi.ExtendedLogger = createLogger(tag, false)

    /** With printPrefix the lines carry the logger's tag in front of their own. */
    fun createLogger(tag: String, printPrefix: Boolean): StorageServiceApi.ExtendedLogger = FileLogger(tag, printPrefix)

    private class FileLogger(private val tag: String, private val printPrefix: Boolean) : StorageServiceApi.ExtendedLogger {
        override fun d(msg: String) = write("D", tag, msg, null)

        override fun info(tag: String, msg: String) = write("I", tag, msg, null)

        override fun w(msg: String) = write("W", tag, msg, null)

        override fun w(tag: String, msg: String, t: Throwable?) = write("W", tag, msg, t)

        override fun e(tag: String, msg: String, t: Throwable?) = write("E", tag, msg, t)

        private fun write(level: String, lineTag: String, msg: String, t: Throwable?) {
            // The logger's tag goes in front only when the line has a different tag, so it never
            // appears twice.
            val text = (if (printPrefix && lineTag != tag) "[$tag] " else "") + msg
            Log.println(if (level == "E") Log.ERROR else if (level == "W") Log.WARN else Log.INFO, lineTag, text)
            // With no config or no context, the line goes to Logcat only and nothing is written to
            // the file.
            val dir = config?.context?.filesDir ?: return
            // A new formatter for each line, because SimpleDateFormat must not be shared between
            // threads.
            val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            val line = "$stamp $level/$lineTag: $text" + (t?.let { "\n" + Log.getStackTraceString(it) } ?: "") + "\n"
            // One lock for the whole class keeps lines from different loggers whole in the shared
            // file.
            synchronized(LogSettings::class.java) {
                File(dir, "logs").apply { mkdirs() }.resolve("$DEFAULT_LOG_FILE.log").appendText(line)
            }
        }
    }

    companion object {
        /**
         * Volatile, so loggers writing on other threads see a config set on one thread.
         */
        @Volatile
        private var config: LogConfig? = null

        @JvmStatic
        fun setConfig(config: LogConfig?) {
            this.config = config
        }

        @JvmStatic
        fun getConfig(): LogConfig? = config
    }
}
