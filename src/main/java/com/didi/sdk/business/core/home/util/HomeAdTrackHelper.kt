/*
 * Sends ad tracking URLs as fire-and-forget POST requests. The public entry takes a list of URLs,
 * skips empty ones and hands each to a scheduled sender. That sender adds an "st" timestamp
 * parameter only when the URL's host is the ad tracking host.
 */
package com.didi.sdk.business.core.home.util

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.MainThreadScheduler
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.TimeUtil
import java.util.ArrayList

object HomeAdTrackHelper {

    /**
     * 广告监测请求的域名
     */
    private const val RESOURCE_HOST = "adtrack.example"

    /**
     * Matches the parsed host exactly, so subdomains of RESOURCE_HOST or unparsable URLs get no
     * timestamp.
     */
    private fun isAddTimeParam(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri != null) {
            val host = uri.host
            if (!TextUtils.isEmpty(host) && RESOURCE_HOST == host) {
                return true
            }
        }
        return false
    }

    private fun doSendAdReq(reqUrl: String) {
        // The request is built and sent inside the scheduled block, so the caller returns before
        // any network work starts.
        MainThreadScheduler.async {
            val reqBuilder = NetRequest.Builder()
            if (isAddTimeParam(reqUrl)) {
                // 广告然后增加st字段
                reqBuilder.addParam("st", TimeUtil.currentTimeMillis())
            }
            // Requests skip cache and login, and the adapter callback takes the response.
            val request = reqBuilder
                .url(reqUrl)
                .method(NetRequestType.POST)
                .setCache(false)
                .setLogin(false)
                .build()
            NetManager.getInstance().send(request, NetRequestCallbackAdapter())
        }
    }
    /**
     * A null or empty list sends nothing, and duplicate URLs are each sent separately, in list
     * order.
     */
    @JvmStatic
    fun doSendReq(tracks: ArrayList<String>?) {
        if (tracks != null && tracks.size > 0) {
            tracks.forEach {
                if (!StringUtils.isEmpty(it)) {
                    doSendAdReq(it)
                }
            }
        }
    }
}
