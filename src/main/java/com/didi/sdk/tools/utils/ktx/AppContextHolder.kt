package com.didi.sdk.tools.utils.ktx

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider

/** The application context, held by AppContextProvider. */
object AppContextHolder {
    /**
     * JvmStatic lets Java callers call AppContextHolder.getAppContext() without going through
     * INSTANCE.
     */
    @JvmStatic
    fun getAppContext(): Context = AppContextProvider.getInstance().appContext
}
