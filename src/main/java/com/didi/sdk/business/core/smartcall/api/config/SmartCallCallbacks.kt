package com.didi.sdk.business.core.smartcall.api.config

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/** Tells the server how a security call went. */
interface IUploadCallStatus {
    /**
     * status is a CallStatus.Status code; phoneId, phoneType and oid come from the
     * SecurityCallEntity as received.
     */
    fun uploadCallStatus(phoneId: String?, phoneType: Int?, status: Int, oid: String?)
}

/** Shows the call screen while the app is in front; false when it cannot. */
interface ICreateSmartCallView {
    /**
     * Returning false makes SmartCallManager report the call finished at once.
     */
    fun createSmartCallView(entity: SecurityCallEntity): Boolean
}

/** Tells the driver of the call by a notification while the app is behind; false when it cannot. */
interface IOpenNotification {
    fun openNotification(entity: SecurityCallEntity): Boolean
}
