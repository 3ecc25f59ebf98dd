package com.didi.sdk.tools.widgets.graystyle.storage

import android.content.Context

/**
 * Keeps the grey flag between starts.
 */
interface GreyStyleFlagStorage {
    fun getGreyFlag(): Boolean

    fun saveGreyFlag(flag: Boolean)
}

/** The grey flag in the app's shared preferences. */
class GreyStyleFlagSpStorage(context: Context) : GreyStyleFlagStorage {
    private val prefs = context.getSharedPreferences("grey_style", Context.MODE_PRIVATE)

    /**
     * This is false until a flag has been saved, so a first start is in colour.
     */
    override fun getGreyFlag(): Boolean = prefs.getBoolean(KEY, false)

    override fun saveGreyFlag(flag: Boolean) {
        // apply writes to disk in the background. The new value reads back at once.
        prefs.edit().putBoolean(KEY, flag).apply()
    }

    private companion object {
        const val KEY = "grey_flag"
    }
}
