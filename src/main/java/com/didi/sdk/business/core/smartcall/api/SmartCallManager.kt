package com.didi.sdk.business.core.smartcall.api

import androidx.lifecycle.Lifecycle
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * Security calls: one at a time (busy until it ends). A call is reported as received, then shown on
 * the call screen while the app is in front, or as a notification while it is behind.
 */
class SmartCallManager private constructor() {

    @Volatile
    var isBusy = false

    /**
     * Null until init; every report and display below is skipped while it is.
     */
    private var config: SmartCallConfig? = null

    fun init(config: SmartCallConfig) {
        this.config = config
    }

    fun handleSecurityCall(entity: SecurityCallEntity) {
        val config = config
        config?.mUploadCallStatus?.uploadCallStatus(entity.phoneId, entity.phoneType, CallStatus.Status.RECEIVED.code, entity.oid)
        // The app counts as in front only when the top activity is at least STARTED; no top
        // activity counts as behind.
        val inFront = AppContextProvider.getInstance().topActivity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
        val shown = if (inFront) config?.mCreateSmartCallView?.createSmartCallView(entity)
        else config?.mOpenNotification?.openNotification(entity)
        // Null (no config or no callback) or false means the call was not shown, so it is reported
        // finished at once and the manager is no longer busy.
        if (shown != true) {
            onCallFinished(entity)
        }
    }

    /** The call is over: reported, and the next call may come. */
    fun onCallFinished(entity: SecurityCallEntity) {
        config?.mUploadCallStatus?.uploadCallStatus(entity.phoneId, entity.phoneType, CallStatus.Status.FINISHED.code, entity.oid)
        // Cleared for every finished call, including one that could not be shown.
        isBusy = false
    }

    companion object {
        private val instance = SmartCallManager()

        @JvmStatic
        fun getInstance(): SmartCallManager = instance
    }
}
