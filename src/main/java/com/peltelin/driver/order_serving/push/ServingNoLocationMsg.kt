package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/** The server's word that it gets no location from the driver during an order. */
class ServingNoLocationMsg(
    @SerializedName("oid") val orderId: String?,
    @SerializedName("order_status") val orderStatus: Int?
)
