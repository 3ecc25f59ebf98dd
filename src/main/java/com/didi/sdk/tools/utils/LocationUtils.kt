package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The system's location settings. */
object LocationUtils {

    /** Opens the location settings; from an activity with a request code, for its result. */
    @JvmStatic
    fun openLocationSettings(context: Context, requestCode: Int?) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Only an activity can receive a result. Any other context must start the screen in a new
        // task.
        if (context is Activity && requestCode != null) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
