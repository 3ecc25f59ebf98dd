/*
 * Gson-mapped network response whose optional "data" object carries a nullable "right_card" entry;
 * the nested Data class is Serializable.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SceneCardResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data(
        @SerializedName("right_card") val rightCard: RightCard?
    ): Serializable
}
