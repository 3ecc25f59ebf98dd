/*
 * Sets up the SafetyGod SDK: init picks a style from the app brand and logs it. It then starts the
 * SDK with a location callback, the service URL and that style, and registers a URL listener and
 * the camera-permission tip text. The callback reads LocationService on each query, and the
 * listener keeps the passed context to open URLs.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.SafetyGodListener
import com.didi.safety.god.SafetyGodLocationCallback
import com.didi.safety.god.manager.SafetyGod
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.UrlRouter
import com.peltelin.driver.R
import com.peltelin.driver.app.AppBrand
import org.json.JSONObject

object SafetyGodInitHelper {

    private const val URL = "https://security.example"
    private const val TAG = "SafetyGodInitHelper"

    /**
     * 接口初始化
     */
    @JvmStatic
    fun init(context: Context) {
        // Style is 1 for order style and 4 otherwise; the same value later picks the tip string.
        val style: Int =
            if (AppBrand.isOrderStyle())
                1
            else
                4
        ApiLogHelper.getInstance().info(TAG, "style is:$style")
        SafetyGod.init(context, object : SafetyGodLocationCallback {
            override fun getLatitude(): Double {
                return LocationService.getInstance().latitude
            }

            override fun getLongitude(): Double {
                return LocationService.getInstance().longitude
            }

            override fun getBizId(): String {
                return ""
            }
        }, URL, style)
        SafetyGod.setListener(object : SafetyGodListener {
            override fun onUrl(url: String) {
                UrlRouter.getInstance().open(context, url)
            }

            override fun onJson(jsonObject: JSONObject) {}
        })
        // Style can only be 1 or 4, so the kf tip goes with order style and the hh tip with every
        // other brand.
        val tips: String = if (style == 1) context.getString(
            R.string.kf_camera_permission_tips_window_content
        ) else context.getString(R.string.hh_camera_permission_tips_window_content)
        SafetyGod.setTips(tips)
    }
}
