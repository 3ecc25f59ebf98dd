package com.didi.sdk.business.core.broadorder.model

/** How grabbing a broadcast order ended. */
class BroadOrderStriveResult(val orderID: String?)

/** A broadcast order the passenger cancelled. */
class BroadOrderResultCancelled(@JvmField val mOrderId: String?)
