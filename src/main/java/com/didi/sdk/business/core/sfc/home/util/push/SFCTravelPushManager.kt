/*
 * Fans out three kinds of push messages (order cancelled, order paid and travel cancelled) from
 * DiPushManager to every registered OnTravelPushListener. Each push adapter copies the listener
 * set with toList before iterating, so a listener can register or unregister during a callback
 * without disturbing the loop. The adapters are handed to DiPushManager on each registration and
 * detached once the last listener is removed.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.messaging.DiPushManager
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object SFCTravelPushManager {

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * cares about.
     */
    interface OnTravelPushListener {

        fun onReceiveOrderCancel(model: OrderCancelModel) {}

        // 支付完成
        fun onReceiveOrderPaid(model: OrderPaidModel) {}

        // 行程取消
        fun onReceiveTravelCancel(model: TravelCancelModel) {}

    }

    /**
     * Set backed by a ConcurrentHashMap, so a duplicate add is ignored and a single remove drops
     * that listener entirely.
     */
    private val travelPushListeners = Collections.newSetFromMap(ConcurrentHashMap<OnTravelPushListener,Boolean>())

    private val orderCancelledDiPushListener = OrderCancelledDiPushListener { model ->
        val iterable = travelPushListeners.toList()
        iterable.forEach { listener ->
            listener.onReceiveOrderCancel(model)
        }
    }

    private val orderPayMsgDiPushListener = OrderPayMsgDiPushListener { model ->
        val iterable = travelPushListeners.toList()
        iterable.forEach { listener ->
            listener.onReceiveOrderPaid(model)
        }
    }

    private val travelCancelMsgDiPushListener = TravelCancelMsgDiPushListener { model ->
        notifyTravelCancel(model)
    }


    /**
     * Public, so a travel cancellation can also be delivered from inside the app, not only through
     * the push adapter.
     */
    fun notifyTravelCancel(model: TravelCancelModel) {
        val iterable = travelPushListeners.toList()
        iterable.forEach { listener ->
            listener.onReceiveTravelCancel(model)
        }
    }

    fun registerListener(listener: OnTravelPushListener) {
        travelPushListeners.add(listener)
        // The set is never empty right after an add, so every call passes all three adapters to
        // DiPushManager again.
        if(travelPushListeners.isNotEmpty()){
            DiPushManager.getInstance().registerPushListener(orderCancelledDiPushListener)
            DiPushManager.getInstance().registerPushListener(orderPayMsgDiPushListener)
            DiPushManager.getInstance().registerPushListener(travelCancelMsgDiPushListener)
        }
    }

    fun unregisterListener(listener: OnTravelPushListener) {
        travelPushListeners.remove(listener)
        // The adapters are detached only when the last listener leaves, and this check runs even
        // if the listener was not registered.
        if(travelPushListeners.isEmpty()){
            DiPushManager.getInstance().unregisterPushListener(orderCancelledDiPushListener)
            DiPushManager.getInstance().unregisterPushListener(orderPayMsgDiPushListener)
            DiPushManager.getInstance().unregisterPushListener(travelCancelMsgDiPushListener)
        }
    }

}
