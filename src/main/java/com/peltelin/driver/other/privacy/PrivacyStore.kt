package com.peltelin.driver.other.privacy

import android.content.Context
import com.peltelin.driver.app.DriverApplication

/**
 * Whether the user agreed to the privacy protocol (fully or in part), kept on disk: the agreed
 * flag is committed at once, because the process is ended right after agreeing.
 */
class PrivacyStore private constructor() {

    /**
     * Looked up on each call through the application instance, so it is usable only once the
     * application exists.
     */
    private val prefs get() = DriverApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * False until an agreement is saved.
     */
    fun isPrivacyAgreed(): Boolean = prefs.getBoolean(KEY_AGREED, false)

    fun setPrivacyAgreed(agreed: Boolean) {
        // commit, not apply: the flag is on disk before this returns, so ending the process right
        // after still keeps it.
        prefs.edit().putBoolean(KEY_AGREED, agreed).commit()
    }

    /** Agreed to the basic functions only: analytics then runs in its partially authorized mode. */
    fun isPartialAuthorized(): Boolean = prefs.getBoolean(KEY_PARTIAL, false)

    companion object {
        private const val SP_NAME = "privacy_store"
        private const val KEY_AGREED = "privacy_agreed"
        private const val KEY_PARTIAL = "partial_authorized"

        private val store = PrivacyStore()

        @JvmStatic
        fun getInstance(): PrivacyStore = store
    }
}
