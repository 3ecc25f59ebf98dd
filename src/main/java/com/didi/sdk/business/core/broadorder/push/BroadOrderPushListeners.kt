package com.didi.sdk.business.core.broadorder.push

import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.business.api.messaging.DiPushManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.push.didi.listener.order.DriverNewOrderComingPushListener
import com.didi.sdk.foundation.push.didi.listener.order.DriverOrderCancelledPushListener
import com.didi.sdk.foundation.push.didi.listener.order.OrderStriveFailPushListener
import com.didi.sdk.foundation.push.didi.listener.order.OrderStriveSuccPushListener
import com.didi.sdk.foundation.push.didi.listener.order.OrderStrivedPushListener

/**
 * The order pushes of the broadcast-order business: a new order is announced by voice, and the
 * outcomes of grabbing go to the strive-result dispatcher.
 */
object BroadOrderPushListeners {

    /**
     * This is a getter, so each push looks up the manager's dispatcher rather than keeping one.
     */
    private val strive get() = BroadOrderManager.getInstance().getStriveResultDispatcher()

    /** Registers the five order push listeners with the push manager. */
    @JvmStatic
    fun register(pushManager: DiPushManager) {
        pushManager.register(object : DriverNewOrderComingPushListener() {
            override fun onPushReceived(payload: DriverNewOrderComingReq) {
                // A push without TTS text plays nothing and dispatches nothing.
                val tts = payload.tts ?: return
                // toByteArray encodes the text as UTF-8, the Kotlin default. It is played at high
                // priority. The order id goes along with it, or an empty string when the push has
                // none.
                SpiDepsApi.playTtsFromDmc(tts.toByteArray(), TTServiceProvider.Priority.HIGH,
                    object : TTServiceProvider.Listener {}, payload.oid.orEmpty(), null)
            }
        })
        pushManager.register(object : DriverOrderCancelledPushListener() {
            override fun onPushReceived(payload: DriverOrderCancelledReq) {
                // A cancel push carries only the order id, so listeners get it wrapped as a
                // cancelled result.
                strive.dispatch { it.onOrderCancelled(BroadOrderResultCancelled(payload.oid)) }
            }
        })
        pushManager.register(object : OrderStriveFailPushListener() {
            override fun onPushReceived(payload: OspreyOrderStriveFailReq) {
                // Each strive push is told to listeners with the push's order id, which may be
                // null.
                strive.dispatch { it.onStriveFailed(BroadOrderStriveResult(payload.oid)) }
            }
        })
        pushManager.register(object : OrderStriveSuccPushListener() {
            override fun onPushReceived(payload: OspreyOrderStriveSuccReq) {
                strive.dispatch { it.onStriveSucceeded(BroadOrderStriveResult(payload.oid)) }
            }
        })
        pushManager.register(object : OrderStrivedPushListener() {
            override fun onPushReceived(payload: OspreyOrderStrivedReq) {
                // The strived push reaches listeners as a rejection, not as a success.
                strive.dispatch { it.onStriveRejected(BroadOrderStriveResult(payload.oid)) }
            }
        })
    }
}
