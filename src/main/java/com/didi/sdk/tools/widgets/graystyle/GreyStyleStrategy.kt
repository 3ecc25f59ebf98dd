package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application

/**
 * Applies the grey style app-wide; init calls it once, only when the stored flag is set.
 */
interface GreyStyleStrategy {
    fun apply(app: Application)

    /** Activities (simple class names) that keep their colours. */
    fun setWhitePage(whitePage: List<String>)

    /** Greys this one activity unless it is white-listed. */
    fun hookActivity(activity: Activity)
}
