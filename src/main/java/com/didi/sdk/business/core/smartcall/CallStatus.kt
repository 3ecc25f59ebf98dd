package com.didi.sdk.business.core.smartcall

/**
 * States of a security call as the server is told them.
 */
class CallStatus {
    /**
     * code is the number passed to uploadCallStatus for this state.
     */
    enum class Status(val code: Int) {
        /** The call reached the driver. */
        RECEIVED(1),

        /** The driver's side ended the call. */
        FINISHED(2),

        /** The app may not make calls. */
        NO_PERMISSION(3)
    }
}
