package com.didi.sdk.business.core.sfc.home.util.invite

/** An invite of a passenger's order to the driver's trip, at the start time the driver picked. */
data class InviteRequest(
    val orderId: String?,
    val productId: String?,
    val time: Long,
    val type: Int?,
    val tag: String?,
    val cityId: Int?,
    val extra: String?
)
