package com.didi.sdk.foundation.storage.core.config

import com.didi.sdk.business.api.AppInfoService

/**
 * Log switches: whether the system log (Logcat) gets the debug lines, as in a debuggable build.
 */
class LogSettings {
    /**
     * There is one shared instance, and it reads the debug state from AppInfoService on every
     * call.
     */
    class LogConfig private constructor() {
        fun isDebug(): Boolean = AppInfoService.getInstance().isDebug()

        companion object {
            private val config = LogConfig()

            @JvmStatic
            fun getInstance(): LogConfig = config
        }
    }
}
