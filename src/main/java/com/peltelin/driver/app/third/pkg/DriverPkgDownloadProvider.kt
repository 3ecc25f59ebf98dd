package com.peltelin.driver.app.third.pkg

import android.app.Application
import android.util.Log
import com.didi.sdk.business.api.DriverInfoService
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import com.peltelin.driver.app.DriverApplication

/** The driver app's settings for the offline-package download engine (found through the service registry). */
class DriverPkgDownloadProvider : PkgDownloadProvider {
    /**
     * No adapter of the app's own is given.
     */
    override fun getHttpAdapter(): IHttpAdapter? = null

    override fun getApplication(): Application = DriverApplication.getInstance()

    override fun getUpdateHost(): String? = PkgConstant.UPDATE_HOST

    override fun pollInterval(): Int? = PkgConstant.INTERVAL

    /**
     * No city id is given.
     */
    override fun getCityId(): String? = null

    /**
     * The engine's token is the driver's ticket, not the token.
     */
    override fun getToken(): String? = DriverInfoService.getInstance().ticket

    /**
     * Always "online", whatever the app's request environment.
     */
    override fun getXenv(): String = "online"

    /**
     * A new logger on each call, writing at debug level.
     */
    override fun getLogger(): Logger = object : Logger {
        override fun log(tag: String, msg: String) {
            Log.d(tag, msg)
        }
    }
}
