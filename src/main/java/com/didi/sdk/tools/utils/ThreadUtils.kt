package com.didi.sdk.tools.utils

/** Work off the main thread. */
object ThreadUtils {
    @JvmStatic
    fun execute(task: Runnable) {
        // Runs on MainThreadScheduler's cached background pool, never on the main thread.
        MainThreadScheduler.async(task)
    }
}
