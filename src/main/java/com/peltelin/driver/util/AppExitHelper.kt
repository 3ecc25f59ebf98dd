package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context

/**
 * Leaves the app: finishes every task (and so every activity) of the app.
 */
object AppExitHelper {
    @JvmStatic
    fun exit(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Each task is finished and dropped from recents; the process itself is not ended here.
        am.appTasks.forEach { it.finishAndRemoveTask() }
    }
}
