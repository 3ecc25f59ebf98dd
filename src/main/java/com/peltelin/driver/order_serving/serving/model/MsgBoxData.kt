package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The scene messages of an order. */
class MsgBoxData : BaseNetResponse() {
    /**
     * Each message is a raw key-value map as the server sent it; the list is null when the reply
     * has none.
     */
    var data: List<Map<String, Any?>>? = null
}
