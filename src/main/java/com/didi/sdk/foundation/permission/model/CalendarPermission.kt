/*
 * Handles the write-calendar permission through AbsPermission's hooks, using one lazily created
 * shared instance. Grant and denial are each reported to PermissionReporter with code 5, then
 * passed to the optional callback. A denial also shows a dialog that either ends with onDenied or
 * opens the permission settings. getDefault describes the permission: its name, manifest string,
 * request code and scene.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionDialogHelper
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getStringResource

class CalendarPermission : AbsPermission(), PermissionServiceProvider.CalendarPermission {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every get() call, on any thread, returns the
         * same instance, built on first use.
         */
        private val instance by lazy {
            CalendarPermission()
        }

        /**
         * This is the only scene value; getDefault's permission returns it from getScene.
         */
        const val SCENE_DEFAULT = 0

        @JvmStatic
        fun get(): CalendarPermission {
            return instance
        }

    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Denials are reported before the dialog shows, so the report is sent whatever the user
        // picks.
        PermissionReporter.getInstance().reportDenied(5, permission)
        // "Not open" only notifies the callback; "go open" leads the user to the permission settings
        showPermissionDialog(activity, PermissionDialogHelper.getDialogTitleStyle(), PermissionDialogHelper.getDialogButtonStyle(), getStringResource(R.string.not_open), {
            // With a null callback, choosing "not open" does nothing beyond closing the choice.
            callback?.onDenied(permission)
        }, getStringResource(R.string.go_open), {
            // The callback is passed along, so the settings path decides how the caller is
            // notified.
            openPermissionSettings(activity, permission, callback)
        })
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Reporting comes before the callback, using the same code 5 as the denial path.
        PermissionReporter.getInstance().reportGranted(5, permission)
        callback?.onGranted(permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        // Reuses the same title and button styles as the denial dialog.
        showPermissionRequestDesc(activity, PermissionDialogHelper.getDialogTitleStyle(), PermissionDialogHelper.getDialogButtonStyle())
    }

    /**
     * The expression body builds a new anonymous Permission object on every call.
     */
    override fun getDefault(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getDesc(): String {
            return getStringResource(R.string.hh_calendar_permission_name)
        }

        override fun getString(): Array<String> {
            // A single-entry array, so only WRITE_CALENDAR is requested.
            return arrayOf(Manifest.permission.WRITE_CALENDAR)
        }

        override fun getRequestCode(): Int {
            return 7
        }

        override fun checkOnPageStarted(): Boolean {
            return false
        }

        override fun isCompulsive(): Boolean {
            return true
        }

        override fun getCheckerClz(): Class<CalendarPermission> {
            return CalendarPermission::class.java
        }

        override fun getScene(): Int {
            return CalendarPermission.SCENE_DEFAULT
        }
    }

}
