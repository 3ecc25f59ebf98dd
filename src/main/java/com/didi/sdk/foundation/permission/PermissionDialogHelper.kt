package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.CameraPermission

/** The texts of the permission dialogs, and the defaults a checker falls back on. */
object PermissionDialogHelper {
    fun getDialogTitle() = R.string.hh_permission_dialog_title.getAsString()

    fun getDialogMessage() = R.string.hh_permission_dialog_message.getAsString()

    fun getDialogTitleStyle() = getDialogTitle()

    fun getDialogButtonStyle() = getDialogMessage()

    fun getDescTitle() = R.string.hh_permission_desc_title.getAsString()

    fun getDescMessage() = R.string.hh_permission_desc_message.getAsString()

    /** A callback that wants no answer. */
    fun getDefaultCallback(): PermissionServiceProvider.RequestCallback = object : PermissionServiceProvider.RequestCallback {
        override fun onGranted(permission: PermissionServiceProvider.Permission) {}
        override fun onDenied(permission: PermissionServiceProvider.Permission) {}
    }

    fun getDefaultPermission(): PermissionServiceProvider.Permission = CameraPermission.get().getOnH5TakePic()
}
