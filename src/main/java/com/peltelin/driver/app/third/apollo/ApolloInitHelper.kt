/*
 * Sets up the remote toggle-config SDK for the driver app and keeps it current across login
 * changes. init registers this object as a login listener, then passes ToggleConfigs a builder
 * holding the context, base URL, namespace and a params provider. Any login change, in or out,
 * asks ToggleConfigs to refresh.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeviceInfo
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.ToggleConfigs
import com.didi.sdk.business.api.ToggleInitConfig

/**
 * Apollo 远程配置 SDK 初始化入口
 */
object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val BASE_URL = "https://as.toggle-config.example/"
    private const val NAMESPACE = "gulf_driver"


    /**
     * isLogin is ignored, so a logout triggers the same refresh as a login.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ToggleConfigs.getInstance().refresh()
    }

    @JvmStatic
    fun init(app: Application) {
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        ToggleConfigs.getInstance().init(
            ToggleInitConfig.Builder()
                .context(app)
                .baseUrl(BASE_URL)
                .namespace(NAMESPACE)
                .paramsProvider {
                    // A new map is built on every provider call, so driver and app values are read
                    // at that moment, not once at init.
                    mutableMapOf<String, Any?>().apply {
                        put("model", DeviceInfo.getInstance().model)
                        // A missing car level or city becomes an empty string; the other values go
                        // in as returned.
                        put("car_level",
                            DriverInfoService.getInstance().carLevel ?: "")
                        put("registered_city",
                            DriverInfoService.getInstance().registeredCity ?: "")
                        put("app_id", AppInfoService.getInstance().appId)
                        put("company_id", AppInfoService.getInstance().companyId)
                        put("package_name", AppInfoService.getInstance().packageName)

                        put("pid", DriverInfoService.getInstance().pid)
                    }
                }.build()
        )
    }
}
