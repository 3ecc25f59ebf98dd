package com.didi.sdk.foundation.tools

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.AppContextProvider

/** The application, for the foundation tools. */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = AppContextProvider.getInstance().appContext

    /**
     * Throws ClassCastException if the provider's context is not an Application.
     */
    @JvmStatic
    fun getApplication(): Application = getContext() as Application

    @JvmStatic
    fun getAppName(): String = getContext().applicationInfo.loadLabel(getContext().packageManager).toString()
}
