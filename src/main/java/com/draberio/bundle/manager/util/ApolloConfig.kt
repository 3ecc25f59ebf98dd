/*
 * Reads Apollo toggles that decide whether the module may initialise and set the update intervals,
 * converting seconds to milliseconds.
 */
package com.draberio.bundle.manager.util

import com.didichuxing.apollo.sdk.Apollo

/**
 * Both interval getters read params from this toggle's experiment, so the defaults of 60 and 120
 * seconds become 60000 and 120000 ms.
 */
internal const val APOLLO_DRN_INIT = "switch_drn_init"
internal const val APOLLO_DRN_MANAGER_INIT = "drn_bundle_manager_init"

/**
 * 是否允许初始化本模块
 *
 */
internal fun isAllowBundleManagerInit(): Boolean =
    Apollo.getToggle(APOLLO_DRN_MANAGER_INIT, true).allow()

/**
 * 切前后台更新间隔
 */
internal fun getForeBackInterval(): Long = Apollo.getToggle(APOLLO_DRN_INIT).experiment
    .getParam("update_polling_min_interval", 60) * 1000L
//轮训间隔
internal fun getPollingInterval(): Long = Apollo.getToggle(APOLLO_DRN_INIT).experiment
    .getParam("update_polling_interval", 120) * 1000L
