package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.config.ICreateSmartCallView
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory
import com.peltelin.driver.R

/** The security call while the app is in front: a dialog that tells the driver of it; closing it ends the call. */
class SmartCallView : ICreateSmartCallView {

    override fun createSmartCallView(entity: SecurityCallEntity): Boolean {
        // With no activity in front, this returns false. Nothing is shown, and the call is not
        // finished here.
        val activity = AppContextProvider.getInstance().topActivity ?: return false
        val dialog = HHNoticeDialogFactory().create(
            DialogServiceProvider.DialogInfo.Builder()
                .setTitle(activity.getString(R.string.smart_call_title))
                .setMessage(activity.getString(R.string.smart_call_message, entity.oid.orEmpty()))
                .setCancelable(false)
                .setPositiveButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setText(activity.getString(R.string.smart_call_close)).build())
                .build()
        )
        // Whatever button or event fires, the listener finishes the call. The dialog cannot be
        // cancelled, so the close button is the way out.
        dialog.dialogListener = DialogServiceProvider.DialogListener { _, _, _ ->
            SmartCallManager.getInstance().onCallFinished(entity)
        }
        // Shown through the top activity's fragment manager.
        DialogManager.getInstance().show(activity.supportFragmentManager, dialog, 0)
        // True once the dialog has been handed over to be shown.
        return true
    }
}
