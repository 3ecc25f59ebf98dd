package com.peltelin.driver.app

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.app.AppConfig
import com.didi.sdk.business.api.app.AppInfo
import com.didi.sdk.business.api.RequestEnvService
import com.didichuxing.security.safecollector.DeviceCollector

/**
 * The app's facts for the components that read them through AppApi (registered as the AppInfo
 * service): context, identity, driver, city and position.
 */
class DriverAppInfo : AppInfo {
    /**
     * Null before AppContextProvider is set up; the version code and device id then fall back.
     */
    override fun getContext(): Context? = AppContextProvider.getInstance().appContext

    override fun getToken(): String? = DriverInfoService.getInstance().token

    override fun getPackageName(): String? = AppInfoService.getInstance().packageName

    override fun getChannel(): String? = AppInfoService.getInstance().appMarketChannel

    override fun getAppName(): String? = AppInfoService.getInstance().appName

    override fun getEnvironment(): String? = RequestEnvService.getInstance().env

    /**
     * longVersionCode holds the major version in its upper 32 bits, so toInt keeps just
     * versionCode. No context gives 0.
     */
    override fun getAppVersionCode(): Int = context?.let {
        it.packageManager.getPackageInfo(it.packageName, 0).longVersionCode.toInt()
    } ?: 0

    override fun getPhoneNumber(): String? = DriverInfoService.getInstance().phone

    override fun getTopActivity(): Activity? = AppContextProvider.getInstance().topActivity

    override fun getCurrentActivity(): Activity? = AppContextProvider.getInstance().activity

    override fun getCityName(): String? = LocationService.getInstance().cityName

    override fun isLoggedIn(): Boolean = DriverInfoService.getInstance().isLogin

    override fun getLatitude(): Double = LocationService.getInstance().latitude

    override fun getLongitude(): Double = LocationService.getInstance().longitude

    /**
     * Fixed: the same value on every call.
     */
    override fun getPlatform(): Int = PLATFORM_ANDROID

    /**
     * The session id is the driver's ticket, not the token.
     */
    override fun getSessionId(): String? = DriverInfoService.getInstance().ticket

    override fun getUserId(): String? = DriverInfoService.getInstance().uid

    /**
     * Null when there is no context yet.
     */
    override fun getDeviceId(): String? = context?.let { DeviceCollector.getDeviceId(it) }

    /**
     * A new default config on each call; nothing set on one is kept.
     */
    override fun getConfig(): AppConfig = AppConfig()

    private companion object {
        const val PLATFORM_ANDROID = 2
    }
}
