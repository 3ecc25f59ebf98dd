/*
 * Initializes the dialog manager with a map config that carries this app's source type and a
 * driver info provider. The provider builds a new SugDriverInfo each time it is called. It copies
 * the current values from the driver, location and app info services, then adds fixed values for
 * product, access key, distance and case.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {
    private const val MAP_PRODUCT_ID = 598
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"

    @JvmStatic
    fun init(app: Application) {
        DialogManager.getInstance().init(
            MapConfig.Builder()
                .setContext(app)
                .setSourceType(SourceType.SourceTypeRalterix)
                .setDriverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        return SugDriverInfo().apply {
            val driverInfoService = DriverInfoService.getInstance()
            token = driverInfoService.token
            driverId = driverInfoService.driverId
            driverPhoneNum = driverInfoService.driverPhoneNum
            ticket = driverInfoService.ticket
            cityName = LocationService.getInstance().cityName
            bizType = AppInfoService.getInstance().bizType
            // This value and the constants below come from no service, so they are the same in
            // every build.
            roadDestDist = 3000
            accKey = MAP_ACCESS_KEY
            productId = MAP_PRODUCT_ID
            accessKeyId = AppInfoService.getInstance().accessKeyId
            companyId = AppInfoService.getInstance().companyId
            appMarketChannel = AppInfoService.getInstance().appMarketChannel
            caseId = "1"
            textCursorColor = AppInfoService.getInstance().textCursorColor
        }
    }
}
