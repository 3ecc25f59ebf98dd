package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

/**
 * 行程内录音数据
 */
class ServingRecordCacheModel(
    orderInfo: NOrderInfo,
    prolongedDuration: Long
): Serializable {

    @Volatile
    var orderInfo: NOrderInfo = orderInfo
    @Volatile
    var prolongedDuration: Long = prolongedDuration

    /**
     * Returns true only when the order id differs, and then keeps the new order; for the same order
     * it copies the record flag and status into the current orderInfo.
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        val result = this.orderInfo.orderId != info.orderId
        if (result) this.orderInfo = info
        this.orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        this.orderInfo.mStatus = info.mStatus
        return result
    }

    /**
     * Always stores the new duration and returns whether it changed.
     */
    fun updateDuration(duration: Long): Boolean {
        val result = this.prolongedDuration != duration
        this.prolongedDuration = duration
        return result
    }
}
