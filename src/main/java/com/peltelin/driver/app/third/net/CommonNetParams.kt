package com.peltelin.driver.app.third.net

import android.os.Build
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService

/**
 * The params every request of the app carries: app, device, driver and position.
 */
object CommonNetParams {

    @JvmStatic
    fun createParams(withToken: Boolean): Map<String, Any?> = HashMap<String, Any?>().apply {
        put("app_id", AppInfoService.getInstance().appId)
        put("os", "android")
        put("os_version", Build.VERSION.RELEASE)
        put("model", Build.MODEL)
        put("uid", DriverInfoService.getInstance().uid)
        put("city_id", LocationService.getInstance().cityId)
        put("lat", LocationService.getInstance().latitude)
        put("lng", LocationService.getInstance().longitude)
        // The token is added only when asked for, so callers choose which requests carry it.
        if (withToken) {
            put("token", DriverInfoService.getInstance().token)
        }
    }
}
