/*
 * Builds executor settings from an Apollo toggle and falls back to fixed defaults when the toggle
 * is off or reading it throws. saveConfig2Sp fetches these settings from Apollo and stores each
 * field under its own key in a private SharedPreferences file. getConfigFromSp reads them back and
 * uses the same defaults for any key that is missing. Until saveConfig2Sp has run, getConfigFromSp
 * returns only defaults. SP_CONFIG_NAME serves as both the Apollo toggle name and the preferences
 * file name.
 */
package com.didi.sdk.the_one_executors.config

import android.content.Context
import androidx.core.content.edit
import com.didichuxing.apollo.sdk.Apollo
import com.didi.sdk.the_one_executors.utils.Logs

/**
 * Apollo 开关配置中心
 */
internal object ConfigManager {

    const val SP_CONFIG_NAME = "the_one_executors_config"
    /**
     * These preference keys differ from the Apollo parameter names (io_max_size versus ioMaxSize),
     * so each key must stay paired with both its put call and its get call.
     */
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    /**
     * 默认配置
     */
    fun getDefaultConfig(): ExecutorConfig {
        // The same values are repeated as fallbacks in getConfigFromApollo and getConfigFromSp, so
        // a change here must be mirrored in both places.
        return ExecutorConfig(
            -1,
            128,
            128,
            15000L,
            false,
            -1,
            -1,
            -1
        )
    }

    /**
     * 读取 Apollo 配置
     */
    fun getConfigFromApollo(): ExecutorConfig {
        try {
            val toggle = Apollo.getToggle(SP_CONFIG_NAME)
            return if (toggle.allow()) {
                val experiment = toggle.experiment
                // For trace, 0 gives false and any other number gives true, while a null from
                // getParam gives true, unlike the false default used everywhere else.
                ExecutorConfig(
                    experiment.getParam("cpuCoreOpt", -1),
                    experiment.getParam("ioMaxSize", 128),
                    experiment.getParam("cpuCacheSize", 128),
                    experiment.getParam("keepAliveTime", 15000L),
                    experiment.getParam("trace", 0)?.let { it != 0 } ?: true,
                    experiment.getParam("cpuPriority", -1),
                    experiment.getParam("ioPriority", -1),
                    experiment.getParam("strategy", -1)
                )
            } else {
                // When the toggle is off, the result is the defaults rather than any experiment
                // values.
                getDefaultConfig()
            }
        } catch (e: Exception) {
            Logs.e("Apollo getConfig error: ${e.message}")
            return getDefaultConfig()
        }
    }

    /**
     * 读取 Apollo 配置并缓存到 SP
     */
    fun saveConfig2Sp(context: Context) {
        // getConfigFromApollo absorbs its own errors, so this always writes a full set of values,
        // which may be the defaults.
        getConfigFromApollo().let {
            Logs.i("save to sp : $it")
            // The KTX edit block applies its changes with apply() by default, so the write to disk
            // is asynchronous.
            context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).edit {
                putInt(KEY_CPU_CORE_OPT, it.cpuCoreOpt)
                putInt(KEY_IO_MAX_SIZE, it.ioMaxSize)
                putInt(KEY_CPU_CACHE_SIZE, it.cpuCacheSize)
                putLong(KEY_KEEP_ALIVE_TIME, it.keepAliveTime)
                putBoolean(KEY_TRACE, it.trace)
                putInt(KEY_CPU_P, it.cpuPriority)
                putInt(KEY_IO_P, it.ioPriority)
                putInt(KEY_STRATEGY, it.strategy)
            }
        }
    }

    /**
     * 从 SP 中获取参数
     */
    fun getConfigFromSp(context: Context): ExecutorConfig {
        // Any exception while reading, such as a key stored with a different type, makes this
        // return the defaults.
        return try {
            context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).run {
                ExecutorConfig(
                    getInt(KEY_CPU_CORE_OPT, -1),
                    getInt(KEY_IO_MAX_SIZE, 128),
                    getInt(KEY_CPU_CACHE_SIZE, 128),
                    getLong(KEY_KEEP_ALIVE_TIME, 15000L),
                    getBoolean(KEY_TRACE, false),
                    getInt(KEY_CPU_P, -1),
                    getInt(KEY_IO_P, -1),
                    getInt(KEY_STRATEGY, -1)
                )
            }.also {
                Logs.i("readFromSp: $it")
            }
        } catch (e: Exception) {
            Logs.e("getConfigSP failed ${e.message}")
            getDefaultConfig()
        }
    }
}
