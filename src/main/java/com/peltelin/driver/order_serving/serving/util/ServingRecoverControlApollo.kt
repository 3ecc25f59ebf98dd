/*
 * Exposes a serving-recover switch and a duration that a remote toggle controls, persisted in
 * key-value storage. The toggle observer writes the latest values to storage, while both getters
 * return what storage held when this object was initialized, so a new value shows only once the
 * object is initialized again, such as in a new process.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.ToggleConfigs

object ServingRecoverControlApollo {

    private const val SERVING_RECOVER_SWITCH = "SERVING_RECOVER_SWITCH"
    private const val SERVING_RECOVER_DURATION = "SERVING_RECOVER_DURATION"
    private val mServingRecoverStorage = KVStorageManager.getInstance()
        .getStorage(
            "serving_recover_switch")
    /**
     * Read once, before the init block registers the observer; with nothing stored, the switch is
     * off and the duration is 10.
     */
    private val mServingRecoverControl = mServingRecoverStorage.getBoolean(SERVING_RECOVER_SWITCH,
        false)
    private val mDuration = mServingRecoverStorage.getInt(SERVING_RECOVER_DURATION,
        10)

    init {
        ToggleConfigs.getInstance()
            .observe("hhdriver_serving_recover_order_report_switch") {
                // A null or disallowed toggle turns the switch off but leaves the stored duration
                // unchanged.
                if (it != null && it.isAllowed()) {
                    mServingRecoverStorage.putBoolean(SERVING_RECOVER_SWITCH, true)
                    // Falls back to 10 when the toggle has no duration param.
                    mServingRecoverStorage.putInt(SERVING_RECOVER_DURATION,
                        it.getParams().getParam("duration", 10))
                } else {
                    mServingRecoverStorage.putBoolean(SERVING_RECOVER_SWITCH, false)
                }
            }
    }

    fun getServingRecoverControl(): Boolean {
        return mServingRecoverControl
    }

    fun getServingRecoverDuration(): Int {
        return mDuration
    }
}
