/*
 * Configures the upgrade manager: init prefers the AppInfo that UpgradeProvider returns for the
 * app, and otherwise falls back to UpgradeConfigImpl.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.UpgradeProvider
import com.didi.sdk.business.api.app.AppInfo
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter

object UpgradeInitHelper {

    const val API_HOST = "https://apm.example"

    /**
     * 升级模块初始化
     */
    @JvmStatic
    fun init(app: Application) {
        // 优先使用已有配置，否则使用默认地址
        val appInfo: AppInfo? = UpgradeProvider.getInstance().getAppInfo(app)
        if (appInfo != null) {
            UpgradeManager.getInstance().setConfig(appInfo)
        } else {
            UpgradeManager.getInstance().setConfig(UpgradeConfigImpl())
        }
    }

    /**
     * Used only when no AppInfo is found; it overrides just the host, pointing upgrade requests at
     * API_HOST, and keeps the adapter's other defaults.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String {
            return API_HOST
        }
    }
}
