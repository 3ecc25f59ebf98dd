/*
 * Handles one pushed message type by logging the command's back parameters and passing them to
 * SafetyCollectManager to start a collection.
 */
package com.didi.sdk.business.core.safety.collect.push

import android.util.Log
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager
import com.didi.sdk.business.core.safety.collect.model.CollectCmdMsg

/**
 * 安全采集DMC消息监听
 */
class SafetyCollectDmcDiPushListener : DmcDiPushListener<CollectCmdMsg> {

    override fun onReceived(dmcMsg: DmcMsg<CollectCmdMsg>) {
        Log.d(
            "SafetyCollect",
            "收到安全采集指令: backParams=${dmcMsg.data.backParams}"
        )
        // A null backParams becomes an empty string, so startCollect is always given a non-null
        // value.
        SafetyCollectManager.startCollect(dmcMsg.data.backParams.orEmpty())
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991006)
    }
}
