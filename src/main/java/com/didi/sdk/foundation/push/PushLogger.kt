package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.RequestEnvService

/** Who the push connection signs in as, and where its side requests go; and its log. */
object PushLogger {

    /** The server of the push side requests (ticket, arrival receipts). */
    @get:JvmName("hostValue")
    val host: String
        get() = RequestEnvService.getInstance().host

    /**
     * Java callers get getHost(); the property getter is renamed hostValue so the two JVM names do
     * not clash.
     */
    @JvmStatic
    fun getHost(): String = host

    val appId: String get() = AppInfoService.getInstance().appId
    /**
     * Empty, not null, when no ticket is held.
     */
    val ticket: String get() = DriverInfoService.getInstance().ticket.orEmpty()

    @JvmStatic
    fun getSessionId(): String = DriverInfoService.getInstance().token.orEmpty()

    /** The driver's phone, "0" when nobody is signed in. */
    @JvmStatic
    fun getPhoneNumber(): String = DriverInfoService.getInstance().phone ?: "0"

    @JvmStatic
    fun getChannelType(): String = AppInfoService.getInstance().appMarketChannel

    @JvmStatic
    fun isDebugEnabled(): Boolean = AppInfoService.getInstance().isDebug

    @JvmStatic
    fun getAppType(): Int = AppInfoService.getInstance().bizType

    @JvmStatic
    fun log(tag: String, message: String) {
        ApiLogHelper.getInstance().log(tag, message)
    }
}
