package com.didi.sdk.foundation.permission

/** The texts of the permission dialogs. */
object PermissionDialogHelper {
    fun getDialogTitle() = R.string.hh_permission_dialog_title.getAsString()

    fun getDialogMessage() = R.string.hh_permission_dialog_message.getAsString()

    /**
     * Returns the same string as getDialogTitle().
     */
    fun getDialogTitleStyle() = getDialogTitle()

    /**
     * Returns the same string as getDialogMessage().
     */
    fun getDialogButtonStyle() = getDialogMessage()

    fun getDescTitle() = R.string.hh_permission_desc_title.getAsString()

    fun getDescMessage() = R.string.hh_permission_desc_message.getAsString()
}
