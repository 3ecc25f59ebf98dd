package com.sdk.address.util

import android.content.Context
import android.util.Log
import com.peltelin.driver.util.DisplayUtil

/** The address module's error log and size helper. */
object LogUtils {
    @JvmStatic
    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = DisplayUtil.dp2px(dp)
}
