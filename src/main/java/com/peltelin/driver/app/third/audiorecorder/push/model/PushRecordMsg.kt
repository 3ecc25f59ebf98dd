package com.peltelin.driver.app.third.audiorecorder.push.model

import com.google.gson.annotations.SerializedName

/** The server's word on an order's in-trip recording: its state flag. */
data class PushRecordMsg(
    @SerializedName("oid") val orderId: String?,
    @SerializedName("record_state") val recordState: Int?
)
