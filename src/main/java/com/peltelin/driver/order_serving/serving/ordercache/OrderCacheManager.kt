package com.peltelin.driver.order_serving.serving.ordercache

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.concurrent.ConcurrentHashMap

/** The orders being served, by id; the last one added is the current order. */
class OrderCacheManager private constructor() {

    private val orders = ConcurrentHashMap<String, NOrderInfo>()

    @Volatile
    private var current: NOrderInfo? = null

    fun addOrder(order: NOrderInfo) {
        // An order whose id is already cached replaces the earlier one and becomes current again.
        // A null mOrderId throws, because ConcurrentHashMap takes no null keys.
        orders[order.mOrderId] = order
        current = order
    }

    fun getCurrentOrder(): NOrderInfo? = current

    fun getOrdersByOid(oid: String?): NOrderInfo? = oid?.let { orders[it] }

    /** Records the recording state that a push reported for the order. */
    fun updateRecord(orderId: String?, recordState: Int?) {
        val order = getOrdersByOid(orderId) ?: return
        // An order without record info gets a new one. The flag is replaced even when recordState
        // is null.
        order.mRecordInfo = (order.mRecordInfo ?: NOrderInfo.RecordInfo()).apply { flag = recordState }
    }

    fun clear() {
        orders.clear()
        current = null
    }

    companion object {
        private val manager = OrderCacheManager()

        @JvmStatic
        fun getInstance(): OrderCacheManager = manager
    }
}
