/*
 * Handles the write-external-storage permission for two scenes, saving an image and scanning a QR
 * code, by filling in the hooks of AbsPermission. Each scene's Permission object names the
 * permission, request code 5, its scene and this class as the checker. The request description and
 * the denial dialog take their text from PermissionDialogHelper. Grants and denials are first
 * reported to PermissionTracker and then passed to the optional callback. Callers share one lazily
 * built instance through get().
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionDialogHelper
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getStringResource

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {


    /**
     * The permission argument is not read, so both scenes show the same title and message.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(
            activity,
            PermissionDialogHelper.getDescTitle(),
            PermissionDialogHelper.getDescMessage()
        )
    }

    /**
     * Reports with the same code 4 used on denial, then notifies the callback; a null callback
     * only skips the notification.
     */
    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionTracker.getInstance().reportGranted(4, permission)
        callback?.onGranted(permission)
    }

    /**
     * The report and onDenied run before the dialog opens, so the caller learns of the denial even
     * if the user then chooses to go to settings.
     */
    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionTracker.getInstance().reportDenied(4, permission)
        callback?.onDenied(permission)

        // The dialog appears after every denial, and its positive action leads to the app's
        // settings with the same callback, so a denial there reports, calls onDenied and shows
        // the dialog once more.
        showPermissionDialog(
            activity,
            PermissionDialogHelper.getDialogTitle(),
            PermissionDialogHelper.getDialogMessage(),
            getStringResource(com.didi.sdk.foundation.permission.R.string.not_open),
            positiveText = getStringResource(com.didi.sdk.foundation.permission.R.string.go_open),
            positiveAction = { openPermissionSettings(activity, permission, callback) }
        )
    }

    /**
     * A new object is built on each call; it differs from getOnScanQrCode only in isCompulsive
     * returning false and in its scene.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String?> {
                return arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            override fun getRequestCode(): Int {
                return 5
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getCheckerClz(): Class<SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getDesc(): String {
                return "存储"
            }

            override fun getScene(): Int {
                return SCENE_SAVE_IMAGE
            }
        }
    }

    /**
     * Same storage permission and request code 5 as the image scene, so the request code alone
     * cannot tell the two scenes apart; this one is compulsive.
     */
    override fun getOnScanQrCode(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getString(): Array<String?> {
                return arrayOf<String?>(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            override fun getRequestCode(): Int {
                return 5
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getCheckerClz(): Class<SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getDesc(): String {
                return "存储"
            }

            override fun getScene(): Int {
                return SCENE_SCAN_QR_CODE
            }
        }
    }

    companion object {

        /**
         * 保存图片
         */
        const val SCENE_SAVE_IMAGE: Int = 0

        /**
         * 扫描二维码
         */
        const val SCENE_SCAN_QR_CODE: Int = 1

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still build
         * only one instance.
         */
        private val instance: SdCardPermission by lazy { SdCardPermission() }

        @JvmStatic
        fun get(): SdCardPermission {
            return instance
        }
    }
}
