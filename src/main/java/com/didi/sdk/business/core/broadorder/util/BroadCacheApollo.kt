/*
 * Keeps the broad-order cache expiry in seconds, taken from the kfdriver_broadorder_cache toggle
 * config when the object is first used and again each time the toggle callback runs;
 * getCacheExpireTimeMs multiplies by 1000L, so the 3600-second default reads as 3,600,000 ms.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.ToggleConfigs
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

/**
 * 广播单业务Apollo缓存控制类
 */
object BroadCacheApollo {

    private const val TAG = "BroadCacheApollo"
    
    // 广播单最大生命周期（1小时）
    private const val MAX_ORDER_LIFE_SECOND = 3600
    
    // 缓存过期时间（秒）
    private var cacheExpireTimeSecond: Int = 0

    init {
        // 监听Apollo开关变化
        ToggleConfigs.getInstance().getToggle("kfdriver_broadorder_cache") { toggle ->
            refreshConfig(toggle)
        }.also {
            // Also applies the toggle that getToggle returns, so a value is set during init rather
            // than only when the callback runs.
            refreshConfig(it)
        }
    }

    /**
     * 获取缓存过期时间（毫秒）
     */
    @JvmStatic
    fun getCacheExpireTimeMs(): Long = cacheExpireTimeSecond * 1000L

    /**
     * 从Apollo刷新配置
     */
    private fun refreshConfig(toggle: IToggle) {
        val config = toggle.config
        // Defaults to an order's whole life (an hour) when the key is absent.
        cacheExpireTimeSecond = config.getIntValue("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
        // Logs every refresh, including the first one from init.
        ApiLogHelper.getInstance().log(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }

}
