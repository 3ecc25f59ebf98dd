package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.sdk.business.api.DRNEngine
import com.didi.sdk.business.api.DRNOptions
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetManager
import com.peltelin.driver.app.third.net.CommonNetParams
import kotlin.jvm.JvmStatic

object DRNInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val engine = DRNEngine.getInstance()
        val builder = DRNOptions.Builder()
        val paramsBuilder = DRNOptions.ParamsProvider.Builder()
        // 设置网络框架
        val iNet = NetManager.getInstance(RequestEnvService.getInstance().getEnv())
        paramsBuilder.setNetManager(iNet)
        // 设置自定义空白参数
        paramsBuilder.setEmptyParams { emptyMap<String, Any?>() }
        // 设置自定义通用参数
        paramsBuilder.setCommonParams { CommonNetParams.createParams(true) }
        builder.setParams(paramsBuilder.build())

        // The options are built and installed only after the params provider is complete, so the
        // engine receives network, empty and common parameters together.
        engine.setConfig(builder.build(app))
    }
}
