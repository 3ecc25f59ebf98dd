/*
 * Configures the DRN engine and then starts its runtime for the given Application. init assembles
 * the engine options and applies them before calling startDrn. Those options are a network manager
 * for the current request environment, empty and common parameter providers, and a trace
 * implementation. startDrn gives the runtime its application and a logger that writes to the app
 * log, links process foreground and background to DRNState, and sets up bundle download.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.DRNAppContext
import com.didi.drn.api.logger.DRNLogger
import com.didi.drn.lifecycle.DRNState
import com.didi.drn.trace.DRNTraceImpl
import com.didi.drn.util.Logger
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DRNEngine
import com.didi.sdk.business.api.DRNOptions
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didi.sdk.foundation.net.NetManager
import com.draberio.bundle.manager.CommonParams
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.repo.RetrofitClient
import com.draberio.bundle.manager.util.isAllowBundleManagerInit
import com.peltelin.driver.app.third.net.CommonNetParams
import com.peltelin.driver.app.third.net.NetInitHelper
import com.peltelin.driver.util.ParamKeys
import java.util.Locale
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
        builder.setTrace(DRNTraceImpl())

        // The engine is configured before startDrn, so the runtime starts with these options
        // already in place.
        engine.setConfig(builder.build(app))
        startDrn(app)
    }

    /** The DRN side: its app and log, its switch, app foreground/background, and the bundle manager. */
    private fun startDrn(app: Application) {
        DRNAppContext.setApplication(app)
        Logger.setLogger(object : DRNLogger() {
            override fun log(msg: String) = ApiLogHelper.getInstance().log("DRN", msg)
        })
        DriverDRNApollo.init()
        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
        // after the last one stops, so the state follows the whole app rather than one screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) DRNState.onActive()
            if (event == Lifecycle.Event.ON_STOP) DRNState.onBackground()
        })
        // The base URL is replaced only if the dev config holds the DRN bundle URL key, and before
        // DRNBundleManager.init runs.
        NetInitHelper.devConfig(app).getProperty(ParamKeys.DRN_BUNDLE_URL)?.let { RetrofitClient.baseUrl = it }
        if (isAllowBundleManagerInit()) {
            val driver = DriverInfoService.getInstance()
            // Locale and token are lambdas, so each call reads the current values; a null
            // versionName, device id or token becomes an empty string.
            DRNBundleManager.init(app, CommonParams(
                AppInfoService.getInstance().appId,
                app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty(),
                driver.deviceId.orEmpty(),
                Build.VERSION.SDK_INT.toString(),
                { Locale.getDefault().toLanguageTag() },
                { driver.token.orEmpty() }
            ))
        }
    }
}
