/*
 * Initializes the shared location service with a fixed configuration and a callback that reports
 * the driver's live online and serving state and supplies city-update settings for reverse
 * geocoding. The city-update interval and retry count are read from a remote toggle, falling back
 * to 20 minutes and 3 retries when the toggle is unavailable.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.ToggleConfigs
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.core.carstatus.api.CarStatus
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.MainThreadScheduler

object LocationInitHelper {

    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"
    // 时间间隔
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20
    // 获取城市信息的次数
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    /**
     * Single instance shared by every callback; each getter re-reads the toggle, so later toggle
     * changes apply on the next call.
     */
    private val mCityUpdateProvider = object : LocationConfig.Callback.CityUpdateProvider {
        override fun getBaseUrl() = RequestEnvService.getInstance().getEnvUrl()
        override fun getUpdateInterval(): Long {
            return MainThreadScheduler.clampInterval(getUpdateCityInterval())
        }
        override fun getMaxRetryGeoCount() = LocationInitHelper.getMaxRetryGeoCount()
        override fun isDebug() = false
        override fun getApiPath() = "dGeoReverse/index"
    }

    @JvmStatic
    fun init(app: Application) {
        LocationService.getInstance().init(LocationConfig.Builder()
            .app(app)
            .sourceType(SourceType.SourceTypeRalterix)
            .key("gs")
            .enable(true)
            .mode("driver_key")
            .callback(object : LocationConfig.Callback {
                override fun getCityUpdateProvider() = mCityUpdateProvider
                // Queried on each call rather than cached at init.
                override fun isOnline() = CarStatus.getStatus().isOnline()
                override fun isServing() = ServingManager.getInstance().isServing()
            }).build())
    }

    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val toggleItem = ToggleConfigs.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!toggleItem.isAvailable) {
            // Toggle unavailable gives 20 * 60 * 1000 = 1,200,000 ms.
            return (DEFAULT_CITY_ID_UPDATE_INTERVAL * 60 * 1000).toLong()
        }
        // The toggle value is in minutes and is widened to Long before multiplying, so large
        // values do not overflow Int; 30 gives 1,800,000 ms.
        return toggleItem.params.getInt(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL).toLong() * 60 * 1000
    }

    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val toggleItem = ToggleConfigs.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!toggleItem.isAvailable) {
            return DEFAULT_MAX_RETRY_COUNT
        }
        // Falls back to 3 when the toggle lacks a retry_count parameter.
        return toggleItem.params.getInt(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
    }
}
