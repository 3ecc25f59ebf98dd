/*
 * Ends the app's process when an activity is destroyed and no activity is left on top, but only
 * after the home screen was entered long enough ago and a remote toggle allows it. entryAppHome
 * records the entry time and registers this object for activity lifecycle events.
 * onActivityDestroyed then runs a chain of checks before killing: the skip flag, a valid entry
 * time, a positive minimum time and enough elapsed time. getKillProcessMinTime reports "disabled"
 * as -1.
 */
package com.peltelin.driver.app.compat

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.ToggleConfigs
import com.didi.sdk.business.view.BaseRawActivity

object ProcessKillDetector: Application.ActivityLifecycleCallbacks {
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS = 34

    /**
     * Stays 0 until entryAppHome runs, and onActivityDestroyed cancels on any value <= 0, so
     * nothing is killed before the home screen is entered.
     */
    private var entryAppTimePoint = 0L

    @JvmStatic
    fun entryAppHome(app: Application) {
        entryAppTimePoint = SystemClock.elapsedRealtime()
        // Unregistering first keeps repeated calls from registering the same callbacks twice and
        // receiving every event twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }

    override fun onActivityStarted(activity: Activity) {
        ApiLogHelper.getInstance().log("onActivityStarted ${activity::class.java.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) { }

    override fun onActivityPaused(activity: Activity) { }

    override fun onActivityStopped(activity: Activity) {
        ApiLogHelper.getInstance().log("onActivityStopped ${activity::class.java.simpleName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityDestroyed(activity: Activity) {
        ApiLogHelper.getInstance().log("onActivityDestroyed ${activity::class.java.simpleName}")

        if (AppStateService.getInstance().isKillSkipped) {
            return
        } else if(entryAppTimePoint <= 0) {
            ApiLogHelper.getInstance().log("ProcessKillDetectTask", "cancel for illegal entryAppTimePoint ($entryAppTimePoint)")
            return
        }

        val killProcessMinTime = getKillProcessMinTime()
        if (killProcessMinTime <= 0L) {
            ApiLogHelper.getInstance().log("ProcessKillDetectTask", "cancel for illegal killProcessMinTime ($killProcessMinTime)")
            return
        }

        // For example, entry at 10000 ms and destruction at 13000 ms give 3000 ms, which passes
        // the default 2000 ms minimum.
        val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint

        // Equality also cancels, so the elapsed time must strictly exceed the minimum.
        if(curEntryAppTime <= killProcessMinTime) {
            ApiLogHelper.getInstance().log("ProcessKillDetectTask", "cancel for limit of minTime (killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)")
            return
        }

        // No activity left on top: end the whole process instead of leaving it in the background
        if(BaseRawActivity.getTopActivity() == null) {
            ApiLogHelper.getInstance().log("ProcessKillDetectTask", "run ~ topActivity is null")
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }

    /**
     * Returns the minimum elapsed milliseconds before a kill is allowed, taken from the toggle's
     * experiment. It returns -1 when the toggle is off, has no experiment, or SDK_INT is below
     * "api_level", which defaults to 34.
     */
    private fun getKillProcessMinTime(): Long {
        val toggle = ToggleConfigs.getInstance().getToggle("kfdriver_auto_kill_process")
        if(!toggle.isEnabled) {
            ApiLogHelper.getInstance().log("ProcessKillDetectTask", "toggle disallow")
            return -1
        }
        val experiment = toggle.experiment ?: run {
            ApiLogHelper.getInstance().log("ProcessKillDetectTask", "experiment is null")
            return -1L
        }
        val apiLevel = experiment.getInt("api_level", MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)
        if(Build.VERSION.SDK_INT < apiLevel) {
            ApiLogHelper.getInstance().log("ProcessKillDetectTask", "sys api-level($apiLevel) version")
            return -1
        }
        // A configured min_time of 0 or less makes the caller cancel, the same as a disabled
        // toggle.
        return experiment.getInt("min_time", 2000).toLong()
    }
}
