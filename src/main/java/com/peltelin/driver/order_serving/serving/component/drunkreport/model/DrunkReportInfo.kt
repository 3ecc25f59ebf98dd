package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Whether the passenger may be drunk, and the question the driver answers to report it. */
class DrunkReportInfo : BaseNetResponse() {
    /**
     * Gson fills this val by reflection; it stays null when the reply has no data.
     */
    val data: Data? = null

    class Data(
        @SerializedName("question_id") val questionId: String?,
        @SerializedName("question") val question: String?
    )
}
