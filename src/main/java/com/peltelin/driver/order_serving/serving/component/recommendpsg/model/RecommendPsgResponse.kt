package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

import com.didi.sdk.foundation.net.BaseNetResponse
import java.io.Serializable

/** A passenger recommended to the driver during an order. */
class RecommendPsgResponse : BaseNetResponse() {
    var data: Data? = null

    /**
     * Serializable, so Data can travel in an Intent extra or a Bundle.
     */
    class Data(val title: String?, val content: String?) : Serializable
}
