/*
 * Adds the detected local IP stack to the caller's map on an IO coroutine, then tracks the map as
 * a socket connection event.
 */
package com.didi.sdk.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun upConnectFail(map: MutableMap<String?, Any?>){
    GlobalScope.launch(Dispatchers.IO) {
        val v = PushClient.getClient().localIPStackDetect()
        // Codes 0, 2 and 3 map to None, IPv6 and Dual, and any other code is reported as IPv4.
        val ipStackTrace = when (v) {
            0 -> "None"
            2 -> "IPv6"
            3 -> "Dual"
            else -> "IPv4"
        }

        map["ip_stack"] = ipStackTrace

        EventTracker.getInstance().trackEvent("socket_conn_callback", map)
    }
}
