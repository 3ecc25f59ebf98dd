/*
 * Holds a boolean push-registration control that is read from key-value storage once, when the
 * object is initialized, and rewritten in storage each time the toggle listener fires. A toggle
 * update changes only storage. getRegisterPushParamControl keeps returning the startup value until
 * the object is initialized again.
 */
package com.didi.sdk.business.core.msg.registerpush

import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.ToggleConfigs
import com.didichuxing.apollo.sdk.Toggle

/**
 * 控制参数
 */
object RegisterPushControlApollo {

    private val mRegisterPushStorage =
        KVStorageManager.getInstance().getStorage("register_push_switch")


    private val REGISTER_PUSH_PARAM_KEY = "REGISTER_PUSH_PARAM"

    private val mRegisterPushParam: Boolean

    init {
        mRegisterPushParam = mRegisterPushStorage.getBoolean(REGISTER_PUSH_PARAM_KEY, false)

        ToggleConfigs.instance.addListener("hhdriver_register_push_switch") { toggle ->
            applyRegisterPushSwitch(toggle)
        }
    }

    private fun applyRegisterPushSwitch(toggle: Toggle?) {
        // A null toggle counts the same as a denied one and stores false.
        if (toggle != null && toggle.allow()) {
            mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM_KEY, true)
        } else {
            mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM_KEY, false)
        }
    }

    fun getRegisterPushParamControl(): Boolean {
        return mRegisterPushParam
    }
}
