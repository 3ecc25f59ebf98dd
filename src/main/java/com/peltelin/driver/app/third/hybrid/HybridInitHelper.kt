package com.peltelin.driver.app.third.hybrid

import android.app.Application
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * Hybrid 初始化辅助类
 */
class HybridInitHelper {
    /**
     * Each config instance builds its two services only on first request, then returns that same
     * object on every later call.
     */
    class HybridWebServiceConfig : WebServiceInitConfig {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * BizModeSettingService.
         */
        private val _modeSettings by lazy { BizModeSettingService() }

        private val _onlineService by lazy { BizOnlineService() }

        override fun getModeSettingService(): BizModeSettingService {
            return _modeSettings
        }

        override fun getOnlineService(): BizOnlineService {
            return _onlineService
        }
    }

    companion object {
        /** Hands the app's services to the web container that UrlRouter opens pages in. */
        @JvmStatic
        fun init(app: Application) {
            // A new config is built on each call, so repeated init calls give UrlRouter fresh
            // service instances.
            UrlRouter.getInstance().init(app, HybridWebServiceConfig())
        }
    }
}
