package com.peltelin.driver.app.third.net

import android.app.Application
import com.didi.sdk.business.api.RequestEnvService
import com.peltelin.driver.util.ParamKeys
import java.io.File
import java.util.Properties

/**
 * Network set-up: the server's base URL comes from the developer config file (ParamKeys.DEV_CONFIG_FILE
 * in the app's files, key ParamKeys.API_URL) when there is one.
 */
object NetInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // A missing or blank key keeps the default base URL; surrounding spaces are trimmed.
        devConfig(app).getProperty(ParamKeys.API_URL)?.takeIf { it.isNotBlank() }?.let {
            RequestEnvService.getInstance().setBaseUrl(it.trim())
        }
    }

    /** The developer config file's keys and values; empty when there is no file. */
    @JvmStatic
    fun devConfig(app: Application): Properties = Properties().apply {
        val file = File(app.filesDir, ParamKeys.DEV_CONFIG_FILE)
        if (file.isFile) {
            // Read as UTF-8 through a reader. Read errors propagate out of init.
            file.reader().use { load(it) }
        }
    }
}
