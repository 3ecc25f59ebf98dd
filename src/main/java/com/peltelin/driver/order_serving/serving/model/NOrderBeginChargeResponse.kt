package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer to beginning the charge of an order (the passenger is on board). */
class NOrderBeginChargeResponse : BaseNetResponse()
