/*
 * Mirrors the hhdriver_mode_setting_control toggle into key-value storage through a listener, and
 * modeSettingControl holds only the value stored before this object first loaded.
 */
package com.didi.sdk.business.core.modesettings.apollo

import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.ToggleConfigs
import com.didichuxing.apollo.sdk.Toggle

/**
 * Apollo开关状态，开关变化时写入本地存储，启动时从本地存储读取
 */
object ModeSettingControlApollo {

    private const val CONTROL_KEY = "MODE_SETTING_CONTROL"

    private val kvStorage = KVStorageManager.getInstance().getStorage("mode_setting_control")
    /**
     * Read once when the object loads, so later writes from the listener show up here only in a
     * later process.
     */
    val modeSettingControl = kvStorage.getBoolean(CONTROL_KEY, false)

    private fun updateModeSettingControl(toggle: Toggle?) {
        // A null toggle is stored as false, the same as a disallowed one.
        if (toggle != null && toggle.allow()) {
            kvStorage.putBoolean(CONTROL_KEY, true)
        } else {
            kvStorage.putBoolean(CONTROL_KEY, false)
        }
    }

    init {
        ToggleConfigs.getInstance().addListener("hhdriver_mode_setting_control") { toggle -> updateModeSettingControl(toggle) }
    }
}
