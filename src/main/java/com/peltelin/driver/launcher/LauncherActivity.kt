package com.peltelin.driver.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The launcher (MAIN/LAUNCHER in the manifest).
 */
class LauncherActivity : Activity() {

    companion object {
        /** Starts the launcher in a new task, carrying the extras of [intent] when there is one. */
        @JvmStatic
        fun start(context: Context, intent: Intent?) {
            val launch = Intent(context, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent?.extras?.let { launch.putExtras(it) }
            context.startActivity(launch)
        }
    }
}
