/*
 * Keeps a persisted on/off flag for banner Omega control in key-value storage under
 * "banner_omega_control". A listener on the "hhdriver_banner_omega_control" toggle writes the flag
 * whenever the toggle changes, and the getter reports it.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.ToggleConfigs
import com.didichuxing.apollo.sdk.Toggle

object BannerOmegaControlApollo {

    private const val BANNER_OMEGA_CONTROL = "BANNER_OMEGA_CONTROL"
    private val mBannerOmegaStorage = KVStorageManager.getInstance().getStorage("banner_omega_control")
    /**
     * Read once from storage when the object is first used, defaulting to false, so later writes
     * by the listener reach storage but not this field.
     */
    private val mBannerOmegaControl = mBannerOmegaStorage.getBoolean(BANNER_OMEGA_CONTROL, false)

    init {
        ToggleConfigs.getInstance().addListener("hhdriver_banner_omega_control") {
            onBannerOmegaControlChanged(it)
        }
    }

    /**
     * A null toggle counts as off.
     */
    private fun onBannerOmegaControlChanged(toggle: Toggle?) {
        if(toggle != null && toggle.allow()) {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, true)
        } else {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, false)
        }
    }

    fun getBannerOmegaControl(): Boolean = mBannerOmegaControl
}
