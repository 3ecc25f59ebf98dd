package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/** The body of a home centre-dialog push: the dialog as JSON. */
class HomeCenterDialogMsg {
    /**
     * A JSON string of a HomeCenterDialogModel, parsed separately from the push body.
     */
    @SerializedName("msg_json") var msgJson: String? = null
}

/** A home centre dialog: title, text, buttons (each may open a link) and how long it stays (ms). */
class HomeCenterDialogModel {
    var title: String? = null
    var content: String? = null
    var buttons: List<Button>? = null
    /**
     * This is 0 when the server leaves it out.
     */
    @SerializedName("show_time") var showTime: Int = 0

    class Button {
        var text: String? = null
        var url: String? = null
        @SerializedName("is_highlight") var highlight: Boolean = false
    }
}
