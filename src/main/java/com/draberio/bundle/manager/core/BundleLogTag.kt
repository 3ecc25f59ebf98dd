package com.draberio.bundle.manager.core

/**
 * 日志打印统一位置
 */
const val TAG = "DRN-Bundle"
