/*
 * Triggers a config fetch: init builds a request from the application context, the environment's
 * driver API v1 base URL and the dGetConfig/index path, then hands it to ConfigService.
 */
package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.RequestBuilder
import com.didi.sdk.business.api.RequestEnvService

object ConfigInitHelper {

    /**
     * 拉取配置服务初始化
     */
    @JvmStatic
    fun init(app: Application) {
        // 配置服务拉取
        ConfigService.getInstance().fetch(
            RequestBuilder.Builder()
                .context(app)
                .baseUrl(RequestEnvService.getInstance().apiV1DriverUrl)
                .path("dGetConfig/index")
                .build<Any>()
        )
    }
}
