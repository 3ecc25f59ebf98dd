package com.didi.sdk.tools.utils

import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Window helpers. */
object WindowUtils {
    /** Colours the status bar; with lightIcons false the icons turn dark for a light bar. */
    @JvmStatic
    fun setStatusBarColor(window: Window?, @ColorRes color: Int, lightIcons: Boolean) {
        // A null window is ignored.
        window ?: return
        window.statusBarColor = ContextCompat.getColor(window.context, color)
        val flags = window.decorView.systemUiVisibility
        // Only the light-status-bar bit changes, and other UI flags are kept. Without that bit the
        // icons are light.
        window.decorView.systemUiVisibility = if (lightIcons) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
