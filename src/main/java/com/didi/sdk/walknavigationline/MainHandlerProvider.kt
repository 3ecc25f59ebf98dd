/*
 * Works as a function returning a new Handler bound to the main Looper on each invocation.
 */
package com.didi.sdk.walknavigationline

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return createMainHandler()
    }

    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())
}
