/*
 * Handles the READ_PHONE_STATE permission's outcomes and explanatory texts by overriding hooks of
 * AbsPermission. On grant it reports the status, runs onPermissionGranted and then notifies the
 * caller. On denial it reports and notifies the caller first, then shows a dialog whose positive
 * button leads to goToSettings. getOnH5Take builds the descriptor whose scene, H5_TAKE, selects
 * the texts. One lazily created instance is shared through getInstance.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionStatusReporter
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getStringResource

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {

    /**
     * The callback is nullable, so the caller is told only when one was passed;
     * onPermissionGranted runs before that notice.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionStatusReporter.getInstance().reportGranted(3, permission)
        onPermissionGranted(activity)
        callback?.onGranted(permission)
    }

    /**
     * onDenied fires before the dialog is shown, so the caller learns of the denial even if the
     * user dismisses the dialog. Choosing the positive button passes the same callback on to
     * goToSettings.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionStatusReporter.getInstance().reportDenied(3, permission)
        callback?.onDenied(permission)
        val scene = permission.getScene()
        // The title and content are picked by the permission's scene, and H5_TAKE is the only
        // named scene.
        val title = if (scene == H5_TAKE) {
            getStringResource(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
        } else {
            getStringResource(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
        }
        val content = if (scene == H5_TAKE) {
            getStringResource(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            getStringResource(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }

        // The positive button leads the user on to grant the permission
        showPermissionDialog(activity, title, content,
            negativeText = getStringResource(R.string.not_open),
            positiveText = getStringResource(R.string.go_open),
            positiveAction = {
                goToSettings(activity, permission, callback)
            })
    }

    /**
     * Picks fixed texts by scene and hands them to the three-argument overload of
     * performShowPermissionRequestDesc.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        val scene = permission.getScene()
        val title = if (scene == H5_TAKE) {
            "设备权限使用说明"
        } else {
            "设备权限使用说明"
        }
        val content = if (scene == H5_TAKE) {
            "用于检测您的设备是否被盗，保障人车一致和账号安全"
        } else {
            "用于检测您的设备是否被盗，保障人车一致和账号安全"
        }
        performShowPermissionRequestDesc(activity, title, content)
    }

    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        // Each call builds a new anonymous descriptor that asks only for READ_PHONE_STATE. It is
        // neither compulsive nor checked when a page starts, and getCheckerClz points back to this
        // class.
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String> {
                return arrayOf(android.Manifest.permission.READ_PHONE_STATE)
            }

            override fun getRequestCode(): Int {
                return 6
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<PhoneInfoPermission> {
                return PhoneInfoPermission::class.java
            }

            override fun getDesc(): String {
                return "读取设备信息"
            }

            override fun getScene(): Int {
                return H5_TAKE
            }
        }
    }

    companion object Companion {
        const val H5_TAKE = 0

        /**
         * The instance is created on first access and shared by every getInstance call. JvmName
         * renames the generated getter so its JVM name does not clash with getInstance.
         */
        @get:JvmName("lazyInstance") private val instance by lazy { PhoneInfoPermission() }

        @JvmStatic
        fun getInstance(): PhoneInfoPermission {
            return instance
        }
    }

}
