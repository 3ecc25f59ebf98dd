package com.didi.sdk.business.core.home.model

import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.google.gson.annotations.SerializedName

/** The home page as the server gives it. */
class HomePageInfo {
    var header: HeaderInfo? = null
    @SerializedName("serv_info") var servInfo: ServInfo? = null
    /**
     * Handed to the home service only when the home page was requested.
     */
    @SerializedName("sfc_info") var sfcInfo: SFCInfo? = null
    /**
     * Null means no bubble is shown.
     */
    @SerializedName("msg_bubble") var msgBubble: MsgBubble? = null
    /** 1 when the hitch guide should be shown. */
    @SerializedName("show_sfc_guide") var showSfcGuide: Int = 0

    /** The driver's summary at the top. */
    class HeaderInfo {
        var title: String? = null
        var subtitle: String? = null
    }

    /** The platform rules link. */
    class ServInfo {
        var title: String? = null
        var url: String? = null
    }

    /** The bubble by the title's message icon. */
    class MsgBubble {
        @SerializedName("image_url") var imageUrl: String? = null
        @SerializedName("jump_url") var jumpUrl: String? = null
        var text: String? = null
    }
}
