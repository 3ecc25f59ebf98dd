package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context

/** Facts about the app's process. */
object SystemUtils {
    object AppState {
        /** Whether this app's process is in the foreground. */
        @JvmStatic
        fun isForeground(context: Context): Boolean {
            // Without an ActivityManager the answer is false.
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            // A null process list counts as not foreground. Only the process named after the
            // package counts.
            return manager.runningAppProcesses.orEmpty().any {
                it.processName == context.packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
    }
}
