/*
 * Camera permission handling as a single shared checker that plugs into the AbsPermission flow
 * through three hooks: showing a request description, handling a grant and handling a denial. Both
 * outcomes are first reported through PermissionReporter with the value 1. Only then is the
 * caller's optional callback notified, or, on denial, a dialog is shown. Three scene descriptors
 * are handed out to callers: H5 photo taking, code scanning and face verification. All three ask
 * for the CAMERA permission with request code 3 and name this class as their checker.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionReporter
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionDialogHelper
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getStringResource

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the first get() from any thread creates the
         * single instance and later calls reuse it.
         */
        private val instance by lazy { CameraPermission() }

        @JvmStatic
        fun get(): CameraPermission = instance

        /**
         * These values are returned by getScene() of the matching descriptors below, so callers
         * can tell the scenes apart even though all three share request code 3.
         */
        const val SCENE_H5_TAKE_PIC = 0
        const val SCENE_FACE_VERITY = 1
        const val SCENE_SCAN_CODE = 2
    }

    override fun performShowPermissionRequestDesc(
            activity: FragmentActivity,
            permission: PermissionServiceProvider.Permission
    ) {
        // The permission argument is not used here, so every camera scene shows the same
        // description title and message.
        showPermissionRequestDesc(
                activity,
                PermissionDialogHelper.getDescTitle(),
                PermissionDialogHelper.getDescMessage()
        )
    }

    override fun handlePermissionGranted(
            activity: FragmentActivity,
            callback: PermissionServiceProvider.RequestCallback?,
            permission: PermissionServiceProvider.Permission
    ) {
        // The grant is reported even when callback is null, because only the callback call is
        // guarded by the safe call.
        PermissionReporter.getInstance().reportGranted(1, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(
            activity: FragmentActivity,
            callback: PermissionServiceProvider.RequestCallback?,
            permission: PermissionServiceProvider.Permission
    ) {
        PermissionReporter.getInstance().reportDenied(1, permission)
        // On denial a dialog is shown instead of failing at once: "not open" passes the denial to
        // the callback, "go open" leads to the app's settings and checks again on return.
        showPermissionDialog(
                activity,
                PermissionDialogHelper.getDialogTitle(),
                PermissionDialogHelper.getDialogMessage(),
                R.string.not_open.getStringResource(),
                { callback?.onDenied(permission) },
                R.string.go_open.getStringResource(),
                { openPermissionSettings(activity, permission, callback) }
        )
    }

    /**
     * The expression body builds a new anonymous descriptor on each call, so two calls never
     * return the same object.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString() = arrayOf(Manifest.permission.CAMERA)

        override fun getRequestCode() = 3

        override fun checkOnPageStarted() = false

        override fun isCompulsive() = true

        override fun getCheckerClz() = CameraPermission::class.java

        override fun getDesc() = "相机"

        override fun getScene() = SCENE_H5_TAKE_PIC
    }

    override fun getOnScanCode(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString() = arrayOf(Manifest.permission.CAMERA)

        override fun getRequestCode() = 3

        override fun checkOnPageStarted() = false

        override fun isCompulsive() = true

        override fun getCheckerClz() = CameraPermission::class.java

        override fun getDesc() = "相机"

        override fun getScene() = SCENE_SCAN_CODE
    }

    override fun getOnFaceVerify(): PermissionServiceProvider.Permission = object : PermissionServiceProvider.Permission {
        override fun getString() = arrayOf(Manifest.permission.CAMERA)

        override fun getRequestCode() = 3

        override fun checkOnPageStarted() = false

        // Face verification is the only camera scene marked non-compulsive; the H5 and scan scenes
        // return true.
        override fun isCompulsive() = false

        override fun getCheckerClz() = CameraPermission::class.java

        override fun getDesc() = "相机"

        override fun getScene() = SCENE_FACE_VERITY
    }
}
