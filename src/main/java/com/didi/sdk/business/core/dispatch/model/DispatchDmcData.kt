package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider
import com.google.gson.annotations.SerializedName

/** A dispatch message: what it hooks (JSON of an ExceptionInfo) and the popups it brings. */
class DispatchDmcData {
    class Data {
        /**
         * This is a JSON string, not an object. Parse it into ExceptionInfo to get the dialog.
         */
        @SerializedName("hook_info") var hookInfo: String? = null
    }

    class ExceptionInfo {
        @SerializedName("dialog_info") var dialogInfo: DialogServiceProvider.DialogInfo? = null
    }

    /** A red-envelope popup. */
    class PopInfo {
        var title: String? = null
        var content: String? = null
    }
}
