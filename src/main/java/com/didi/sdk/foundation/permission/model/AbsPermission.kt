package com.didi.sdk.foundation.permission.model

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory
import com.didi.sdk.foundation.permission.PermissionRequestFragment

/**
 * A kind of runtime permission: asking for it (with an explanation first), the outcome (granted or
 * denied, each kind decides what follows) and the way to the app's settings.
 */
abstract class AbsPermission {

    /**
     * Reports the grant only; kinds override to add their follow-up. A null callback means nothing
     * is reported.
     */
    open fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        callback?.onGranted(permission)
    }

    /**
     * Reports the denial only; kinds override to offer settings or explain.
     */
    open fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        callback?.onDenied(permission)
    }

    /** Explains why the permission is asked for, while the system asks. */
    open fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
    }

    /**
     * For kinds with fixed texts; shows them as a toast.
     */
    fun performShowPermissionRequestDesc(activity: FragmentActivity, title: String, content: String) {
        showPermissionRequestDesc(activity, title, content)
    }

    fun showPermissionRequestDesc(activity: FragmentActivity, title: String, content: String) {
        // A long toast with the title and the content on two lines; it needs no dismissing.
        Toast.makeText(activity, "$title\n$content", Toast.LENGTH_LONG).show()
    }

    /**
     * A two-button notice; a null action makes its tap do nothing here.
     */
    fun showPermissionDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        negativeText: String,
        negativeAction: (() -> Unit)? = null,
        positiveText: String,
        positiveAction: (() -> Unit)? = null
    ) {
        val dialog = HHNoticeDialogFactory().create(
            DialogServiceProvider.DialogInfo.Builder().setTitle(title).setMessage(message)
                .setPositiveButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(negativeText).build())
                .setPositiveButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(positiveText).setStyle(1).build())
                .build()
        )
        dialog.dialogListener = DialogServiceProvider.DialogListener { pos, _, _ ->
            if (pos == 1) negativeAction?.invoke() else positiveAction?.invoke()
        }
        DialogManager.getInstance().show(activity.supportFragmentManager, dialog, 0)
    }

    /** Asks for the permission unless it is already granted. */
    fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        // Null entries are dropped; with none left, the all() below is true and the grant path
        // runs without asking.
        val wanted = permission.getString().filterNotNull().toTypedArray()
        // Already granted: no explanation and no system prompt, only the grant handling.
        if (wanted.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        // Shown before the fragment starts, so the explanation is up while the system asks.
        performShowPermissionRequestDesc(activity, permission)
        // The fragment is removed before outcome runs; granted only if every entry was.
        PermissionRequestFragment.start(activity, wanted, false) { granted -> outcome(activity, granted, permission, callback) }
    }

    /** Sends the driver to the app's settings, and checks again on return: the same outcome as a request. */
    fun openPermissionSettings(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        // Same filtering as requestPermission; on return the grants are read with
        // checkSelfPermission.
        PermissionRequestFragment.start(activity, permission.getString().filterNotNull().toTypedArray(), true) { granted ->
            outcome(activity, granted, permission, callback)
        }
    }

    fun goToSettings(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        // Same as openPermissionSettings.
        openPermissionSettings(activity, permission, callback)
    }

    /** What a kind does once its permission is granted. */
    open fun onPermissionGranted(activity: FragmentActivity) {
    }

    private fun outcome(activity: FragmentActivity, granted: Boolean, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?) {
        if (granted) handlePermissionGranted(activity, callback, permission) else handlePermissionDenied(activity, callback, permission)
    }
}
