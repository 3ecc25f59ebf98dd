/*
 * Initializes the logging helper with one of two configs: the one the factory returns, or else a
 * default built from app info, the driver's phone and number, a fixed base URL and a crash
 * handler.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.ApiFactory
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogConfig
import com.peltelin.driver.util.CrashUtils

object LogInitHelper {
    @JvmStatic
    fun init(app: Application) {
        // A config supplied by the factory takes precedence over the default one built below
        val apiLogConfig = ApiFactory.getInstance().createConfig(app)
        if (apiLogConfig != null) {
            ApiLogHelper.getInstance().init(apiLogConfig)
            // Returning here stops the default config from being built and passed to a second init
            // call.
            return
        }

        ApiLogHelper.getInstance().init(
            LogConfig.Builder()
                .setContext(app)
                .setAppInfo(AppInfoService.getInstance().appInfo)
                .setBaseUrl("https://logs.example/")
                .setPhone(DriverInfoService.getInstance().driverPhoneNum ?: "")
                .setDriverNo(DriverInfoService.getInstance().driverNo ?: "")
                .setCrashHandler {
                    CrashUtils.createCrashMessage(app, it)
                }
                .build()
        )
    }
}
