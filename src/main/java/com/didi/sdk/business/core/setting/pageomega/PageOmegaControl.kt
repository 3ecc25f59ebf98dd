/*
 * Holds the page Omega tracking switch, read from key-value storage when the object first loads,
 * and keeps the stored value in step with a remote toggle through a listener.
 */
package com.didi.sdk.business.core.setting.pageomega

import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ToggleConfigs
import com.didichuxing.apollo.sdk.ApolloToggle

/**
 * 页面Omega埋点控制
 */
object PageOmegaControl {

  /**
   * 是否开启页面Omega埋点
   */
  val pageOmegaControl: Boolean

  private val pageOmegaStorage: KVStorageServiceProvider.Storage
  private const val PAGE_OMEGA_CONTROL_KEY = "PAGE_OMEGA_CONTROL"

  init {
    pageOmegaStorage = KVStorageManager.getInstance().getStorage("page_omega_control")
    // This value is read only here and defaults to false, so a later toggle change reaches it only
    // on the next process start.
    pageOmegaControl = pageOmegaStorage.getBoolean(PAGE_OMEGA_CONTROL_KEY, false)
    ToggleConfigs.getInstance().addListener("hhdriver_page_omega_control") {
      onApolloConfigChanged(it)
    }
  }

  private fun onApolloConfigChanged(toggle: ApolloToggle?) {
    // A null toggle counts as disabled.
    if (toggle != null && toggle.isEnabled) {
      pageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL_KEY, true)
    } else {
      pageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL_KEY, false)
    }
  }
}
