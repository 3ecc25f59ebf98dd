package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.core.carstatus.R

/**
 * The dialog that asks the driver to verify before going on: confirming runs onConfirm.
 */
class VerifyDialogServiceProvider private constructor() {

    /**
     * Without an activity nothing is shown and onConfirm never runs. The listener ignores its
     * arguments, so onConfirm runs on every callback the dialog manager makes; a null onConfirm
     * just closes the dialog.
     */
    fun showDialog(activity: FragmentActivity?, onConfirm: Runnable?) {
        activity ?: return
        DialogManager.getInstance().showDialog(
            activity,
            DialogInfo.Builder()
                .setTitle(activity.getString(R.string.hh_verify_dialog_title))
                .setMessage(activity.getString(R.string.hh_verify_dialog_message))
                .setPositiveButton(DialogButtonInfo.Builder().setText(activity.getString(R.string.hh_verify_dialog_confirm)).setStyle(1).build())
                .build()
        ) { _, _, _ -> onConfirm?.run() }
    }

    /**
     * One shared instance; the constructor is private.
     */
    companion object {
        private val provider = VerifyDialogServiceProvider()

        @JvmStatic
        fun getInstance(): VerifyDialogServiceProvider = provider
    }
}
