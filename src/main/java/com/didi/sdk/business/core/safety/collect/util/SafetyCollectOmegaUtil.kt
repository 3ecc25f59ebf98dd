/*
 * Sends a collection-timeout event through EventTracker, with the collection type and timeout
 * seconds as its parameters.
 */
package com.didi.sdk.business.core.safety.collect.util

import com.didi.sdk.business.api.EventTracker

/**
 * 安全采集组件事件埋点
 */
object SafetyCollectOmegaUtil {

    /**
     * 采集超时
     * @param collectType 采集类型
     * @param timeoutSecond 超时秒数
     */
    @JvmStatic
    fun hh_safety_collect_timeout_bt(collectType: Int, timeoutSecond: Long) {
        // The event name matches the function name, and the map keys are the parameter names.
        EventTracker.getInstance().trackEvent(
            "hh_safety_collect_timeout_bt",
            mapOf(
                "collect_type" to collectType,
                "timeout_second" to timeoutSecond
            )
        )
    }
}
