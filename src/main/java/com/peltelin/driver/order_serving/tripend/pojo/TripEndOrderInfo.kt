package com.peltelin.driver.order_serving.tripend.pojo

import com.google.gson.annotations.SerializedName

/** An order of the finished trip: where it went and what it earned. */
class TripEndOrderInfo(
    @SerializedName("oid") val oid: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("from_name") val fromName: String?,
    @SerializedName("to_name") val toName: String?,
    @SerializedName("price") val price: String?
)
