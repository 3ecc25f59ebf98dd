package com.peltelin.driver.util

import android.app.Application
import android.os.Build
import com.didi.sdk.business.api.ApiLogHelper
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Crash reports: what crashed, where (app version, device) and the stack, logged and kept in the
 * app's files as the last crash.
 */
object CrashUtils {
    private const val CRASH_FILE = "last_crash.txt"

    @JvmStatic
    fun createCrashMessage(app: Application, throwable: Throwable?): String {
        // A null throwable gives an empty stack.
        val stack = StringWriter().also { throwable?.printStackTrace(PrintWriter(it)) }
        // The version is null if the package lookup fails, and is then written as "null".
        val version = runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull()
        val message = buildString {
            append("app=").append(app.packageName).append(' ').append(version).append('\n')
            append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(" android ").append(Build.VERSION.RELEASE).append('\n')
            // The calling thread's name.
            append("thread=").append(Thread.currentThread().name).append('\n')
            append(stack)
        }
        ApiLogHelper.getInstance().error("CrashUtils", "crash", throwable)
        // Each crash overwrites the file. A failed write is ignored, and the message is still
        // returned.
        runCatching { File(app.filesDir, CRASH_FILE).writeText(message) }
        return message
    }
}
