/*
 * Registers the payment provider: init installs an anonymous PayConfig.Provider on PayManager,
 * whose getters read AppBrand, AppInfoService and RequestEnvService anew on every call, so the
 * values come from those sources when asked rather than when registered.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.PayManager
import com.didi.sdk.business.api.RequestEnvService
import com.peltelin.driver.app.AppBrand

object PayInitHelper {

    /**
     * 支付模块初始化
     */
    @JvmStatic
    fun init(app: Application) {
        PayManager.getInstance().setProvider(object : PayConfig.Provider {
            override fun getUserId(): String {
                return AppBrand.getUserId()
            }

            override fun getMerchantId(): String {
                // Wraps the product code in fixed parts, for example code P7 gives the merchant id
                // 101-P7-001.
                return String.format("101-%s-001", AppInfoService.getInstance().productCode)
            }

            override fun getPayHost(): String {
                return RequestEnvService.getInstance().payHost
            }

            override fun getPayType(): Int {
                return 2
            }
        })
    }
}
