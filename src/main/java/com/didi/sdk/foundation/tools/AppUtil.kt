/*
 * Brings the app's task to the front with ActivityManager.moveTaskToFront, using the task id of
 * the activity AppEnvironment reports as top. bringAppForegroundIfNot checks foreground state
 * first and then delegates to the context overload; the two bringActivityToFront overloads differ
 * only in which context supplies the service and where failures are logged.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.tools.utils.SystemUtils
import com.peltelin.driver.util.ServiceUtil

class AppUtil {

    companion object {

        /**
         * 若应用不在前台, 将应用切换到前台
         */
        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = AppEnvironment.getAppContext()
            // The task is moved only when SystemUtils reports the app is not in the foreground.
            if (!SystemUtils.AppState.isForeground(context)) {
                bringActivityToFront(context)
            }
        }

        /**
         * 将应用切换到前台
         *
         * @param context Android运行时上下文
         */
        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val topActivity = AppEnvironment.getTopActivity()
            // Without a top activity there is no task id to move, so it warns and returns.
            if (topActivity == null) {
                ApiLogHelper.getLogger().w("bringActivityToFront fail")
                return
            }
            try {
                // The service is looked up through the application context, whatever context was
                // passed.
                val ctx = context.applicationContext
                val activityManager = ServiceUtil.getSystemService(
                        ctx, Context.ACTIVITY_SERVICE) as ActivityManager
                // MOVE_TASK_WITH_HOME places the home screen behind the moved task.
                activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                ApiLogHelper.getLogger().w("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        /**
         * 将栈顶Activity切换到前台
         */
        @JvmStatic
        fun bringActivityToFront() {
            val topActivity = AppEnvironment.getTopActivity()
            if (topActivity == null) {
                AppEnvironment.logError("bringActivityToFront fail")
                return
            }
            try {
                val activityManager = ServiceUtil.getSystemService(
                        AppEnvironment.getAppContext(), Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                AppEnvironment.logError("AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}
