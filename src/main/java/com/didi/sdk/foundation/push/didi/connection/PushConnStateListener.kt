package com.didi.sdk.foundation.push.didi.connection

/** The push connection's state. */
interface PushConnStateListener {
    /** How a step of bringing the connection back ended. */
    interface Callback {
        fun onSuccess()
        /**
         * errno is the failing step's code, passed on as is.
         */
        fun onFailure(errno: Int)
    }
}
