package com.peltelin.driver.app.third.crash

import android.app.Application
import com.didi.sdk.business.api.ApiFactory

/**
 * Crash reporting set-up: an uncaught exception goes to the log service's crash handler first,
 * then on to the handler that was there before.
 */
object CrashInitHelper {
    private var installed = false

    @JvmStatic
    fun init(app: Application) {
        // Guards against wrapping the handler again, which would report each crash twice.
        if (installed) {
            return
        }
        installed = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching { ApiFactory.getInstance().createConfig(app)?.crashHandler?.onCrash(throwable) }
            // With no previous handler, nothing runs after the report.
            previous?.uncaughtException(thread, throwable)
        }
    }
}
