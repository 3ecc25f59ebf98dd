package com.didi.sdk.business.core.sfc.home.util.push.model

/** A passenger cancelled an order of the driver's trip. */
data class OrderCancelModel(val oid: String, val text: String?, val tts: String?)

/** A passenger paid an order. */
data class OrderPaidModel(val oid: String)

/** A trip of the driver was cancelled. */
data class TravelCancelModel(val travelId: String, val text: String?)
