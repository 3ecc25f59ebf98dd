/*
 * Host app implements this SPI-annotated interface to give the download SDK its Android context,
 * network adapter, logger and request parameters; nullable getters let it leave a value unset.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * 提供配置项
 *
 */
@ServiceProviderInterface
interface PkgDownloadProvider {

    fun getHttpAdapter(): IHttpAdapter?

    fun getApplication(): Application

    fun getUpdateHost(): String?

    fun pollInterval(): Int?

    fun getCityId(): String?

    fun getToken(): String?

    /**
     * 线上(Release)与线下(Debug)区分
     */
    fun getXenv(): String

    /**
     * Not nullable, so a logger must always be returned.
     */
    fun getLogger(): Logger
}
