/*
 * Caches the DRN on/off switch in key-value storage. init() writes the toggle's allow() result
 * there, and enable() returns the value read once when this object was created.
 */
package com.didi.sdk.foundation.drn.core

import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.ToggleConfigs
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

object DriverDRNApollo {

    private const val SP_KEY = "key_storage_drn_enable"

    private val spDrnEnable = KVStorageManager.getInstance().getStorage("storage_drn_enable")

    // Only read once, when this object is initialized
    private var enableDrn = spDrnEnable.getBoolean(SP_KEY, false)

    @JvmStatic
    fun init() {
        // The lambda passes later toggle values to refreshConfig, and the next call stores the
        // value fetched now.
        val toggle = ToggleConfigs.getInstance().get("hhdriver_drn_enable") { refreshConfig(it) }
        refreshConfig(toggle)
    }

    @JvmStatic
    fun enable(): Boolean {
        // refreshConfig writes only to storage, so a new toggle value shows here only in a later
        // process.
        return enableDrn
    }

    @JvmStatic
    fun getDrnPageConfig(page: String?): String {
        // Returns the page's string parameter from the page-config experiment, with "" as the
        // fallback.
        return ToggleConfigs.getInstance().get("hhdriver_drn_page_config").getExperiment().getStringParam(page, "")
    }

    private fun refreshConfig(toggle: IToggle) {
        this.spDrnEnable.putBoolean(SP_KEY, toggle.allow())
    }
}
