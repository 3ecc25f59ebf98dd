package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider

/** The application, as the foundation tools reach it. */
object SpiDepsApi {
    /**
     * The same context AppContextHolder.getContext returns, from the shared provider.
     */
    @JvmStatic
    fun getAppContext(): Context = AppContextProvider.getInstance().appContext
}
