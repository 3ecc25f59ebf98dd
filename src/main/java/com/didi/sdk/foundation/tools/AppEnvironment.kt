package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.AppContextProvider

/** The application and its top screen, and the error log, for the foundation tools. */
object AppEnvironment {
    @JvmStatic
    fun getAppContext(): Context = AppContextProvider.getInstance().appContext

    /**
     * Null when the provider has no top activity, so callers must check.
     */
    @JvmStatic
    fun getTopActivity(): Activity? = AppContextProvider.getInstance().topActivity

    /**
     * Both overloads log under the fixed tag AppEnvironment, whoever the caller is.
     */
    @JvmStatic
    fun logError(message: String) {
        ApiLogHelper.getInstance().error("AppEnvironment", message)
    }

    @JvmStatic
    fun logError(message: String, t: Throwable) {
        ApiLogHelper.getInstance().error("AppEnvironment", message, t)
    }
}
