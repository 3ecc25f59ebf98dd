/*
 * Holds the maximum collection counts for Wi-Fi and Bluetooth, each 20.
 */
package com.didi.sdk.business.core.safety.collect.util

object SafetyConstants {

    /**
     * WIFI 采集最大次数
     */
    const val WIFI_COLLECT_MAX_COUNT = 20

    /**
     * 蓝牙采集最大次数
     */
    const val BT_COLLECT_MAX_COUNT = 20
}
