package com.didi.sdk.tools.utils

import android.app.Activity

/** Activity checks. */
object ActivityUtils {
    /** True when there is no activity or it is finishing or gone. */
    @JvmStatic
    fun isInvalid(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed
}
