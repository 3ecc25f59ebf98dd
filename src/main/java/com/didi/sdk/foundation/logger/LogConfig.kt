/*
 * Holds the default log tag and log file name used inside the module.
 */
package com.didi.sdk.foundation.logger

/**
 * 提供给模块内部默认使用的log
 */
internal const val DEFAULT_LOG_TAG = "default_main"

internal const val DEFAULT_LOG_FILE = "default"
