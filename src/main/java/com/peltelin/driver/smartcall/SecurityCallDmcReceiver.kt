/*
 * Handles security-call push messages of a single type. A message without data is dropped. When
 * permission is missing, a no-permission status is reported to the server and the call is not
 * started. Otherwise the shared smart-call manager's busy flag is claimed and the call entity is
 * handed to it.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.PermissionUtils

class SecurityCallDmcReceiver : DmcDiPushListener<SecurityCallEntity> {

    override fun onReceived(dmcMsg: DmcMsg<SecurityCallEntity>) {
        val callEntity = dmcMsg.data ?: return

        if (!PermissionUtils.hasPermission()) {
            SmartCallingBiz.uploadCallStatus(
                callEntity.phoneId, callEntity.phoneType,
                CallStatus.Status.NO_PERMISSION.code, callEntity.oid, null
            )
            return
        }

        // While a call is in progress, new messages are ignored and no status is reported. Setting
        // busy before the hand-off keeps later pushes out.
        if (SmartCallManager.getInstance().isBusy) return
        SmartCallManager.getInstance().isBusy = true
        SmartCallManager.getInstance().handleSecurityCall(callEntity)
    }

    override fun getTargetMsgTypes(): IntArray {
        // Only messages with this type code reach onReceived.
        return intArrayOf(990005)
    }
}
