package com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger

import android.os.Bundle
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/**
 * Waiting for the passenger: once the charge has begun (the passenger is on board) the order is in
 * the trip, status 4.
 */
open class BaseWaitPassengerState {

    open fun enter(data: Bundle?) {
    }

    open fun exit() {
    }

    open fun handleChargeResponse(responseData: NOrderBeginChargeResponse?, oid: String?) {
        // Only a reply with errno 0 moves the order. A null reply, any error, or an order not in
        // the cache leaves everything unchanged.
        if (responseData?.errno == 0) {
            OrderCacheManager.getInstance().getOrdersByOid(oid)?.mStatus = STATUS_IN_TRIP
        }
    }

    private companion object {
        const val STATUS_IN_TRIP = 4
    }
}
