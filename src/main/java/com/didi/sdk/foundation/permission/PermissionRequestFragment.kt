package com.didi.sdk.foundation.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks the system for permissions on a page (or sends the driver to the app's settings and checks
 * again on return), then hands back whether all of them are granted and leaves the page.
 */
class PermissionRequestFragment(
    private val permissions: Array<String>,
    private val viaSettings: Boolean,
    private val onResult: (Boolean) -> Unit
) : Fragment() {

    /**
     * The fragment has no view; starting the request or the settings page here is all it does
     * before one of the two results below.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viaSettings) {
            startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)), REQUEST_CODE)
        } else {
            requestPermissions(permissions, REQUEST_CODE)
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result (an interrupted request) counts as denied, since all() alone would be
        // true on an empty array.
        finish(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The settings page gives no result of its own, so grants are read fresh and resultCode is
        // not used; an empty list reads as granted.
        finish(permissions.all { requireContext().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
    }

    private fun finish(granted: Boolean) {
        // Removed before the callback, so a callback that starts another request no longer finds
        // this one attached; state loss is allowed so this works after onSaveInstanceState.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        onResult(granted)
    }

    companion object {
        /**
         * Fits in the low 16 bits, as fragment request codes must.
         */
        private const val REQUEST_CODE = 0x7e51

        fun start(activity: FragmentActivity, permissions: Array<String>, viaSettings: Boolean, onResult: (Boolean) -> Unit) {
            // Committed now, so onCreate and the system prompt begin before start returns; no tag,
            // so each call gets its own fragment.
            activity.supportFragmentManager.beginTransaction()
                .add(PermissionRequestFragment(permissions, viaSettings, onResult), null).commitNowAllowingStateLoss()
        }
    }
}
