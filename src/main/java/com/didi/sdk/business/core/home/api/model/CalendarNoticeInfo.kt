package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** A notice to put in the driver's calendar: start and length, and when to remind (seconds). */
class CalendarNoticeInfo {
    var title: String? = null
    var content: String? = null
    /**
     * Any of these times may be null when the server leaves it out.
     */
    @SerializedName("start_time") var startTime: Long? = null
    var duration: Long? = null
    @SerializedName("remind_time") var remindTime: Long? = null
}
