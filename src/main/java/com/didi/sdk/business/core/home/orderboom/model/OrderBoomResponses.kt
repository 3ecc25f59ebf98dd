package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The order-boom windows of a day. */
class PrivilegeChartResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * The day the windows belong to, kept as the server's string.
         */
        @SerializedName("boom_date") var boomDate: String? = null
        var ranges: List<Range>? = null
    }

    /** A window, e.g. "17:00-19:00", with what it brings. */
    class Range {
        /**
         * Kept as the server's text, for example "17:00-19:00", and not parsed here.
         */
        var range: String? = null
        var text: String? = null
    }
}

/** The privileges of one window. */
class PrivilegeListResponse : BaseNetResponse() {
    var data: HookInfoBoom? = null
}
