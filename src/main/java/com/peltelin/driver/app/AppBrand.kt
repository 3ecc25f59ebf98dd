package com.peltelin.driver.app

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService

/**
 * The brand this build runs as: the order-style (KF) brand or the default one, with its user id
 * and protocol pages.
 */
object AppBrand {
    /**
     * Both pages are the same for every brand.
     */
    private const val USER_AGREEMENT_URL = "https://page.driver.example/agreement/user.html"
    private const val PRIVACY_POLICY_URL = "https://page.driver.example/agreement/privacy.html"

    /**
     * Read on every call, so a toggle change shows at the next call.
     */
    @JvmStatic
    fun isOrderStyle(): Boolean = AppInfoService.getInstance().isKfProtocolEnabled()

    /**
     * A missing uid becomes "", so this never returns null.
     */
    @JvmStatic
    fun getUserId(): String = DriverInfoService.getInstance().uid.orEmpty()

    @JvmStatic
    fun getUserAgreementUrl(): String = USER_AGREEMENT_URL

    @JvmStatic
    fun getPrivacyPolicyUrl(): String = PRIVACY_POLICY_URL
}
