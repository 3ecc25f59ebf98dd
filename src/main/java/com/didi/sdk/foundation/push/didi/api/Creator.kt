package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.push.PushKey

/** The push SDK's listener keys, as the push api names them. */
object Creator {
    /**
     * Delegates to the push SDK, so a key made here equals the SDK's own for the same type.
     */
    @JvmStatic
    fun createPushMsgKey(msgType: Int): PushKey = PushKey.Creator.createPushMsgKey(msgType)
}
