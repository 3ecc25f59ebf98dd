package com.didi.sdk.business.core.carstatus.api.boom.model

import com.didi.sdk.tools.widgets.tag.TagInfo2
import com.google.gson.annotations.SerializedName

/** A tag of a privilege. */
class TagInfo : TagInfo2 {
    var text: String? = null
    @SerializedName("text_color") var textColor: String? = null
    @SerializedName("bg_colors") var bgColors: Array<String>? = null
    @SerializedName("icon_url") var iconUrl: String? = null

    /**
     * Each accessor hands the server field to the tag widget unchanged, null when it was left out.
     */
    override fun optBackgroundColors(): Array<String>? = bgColors

    override fun optText(): String? = text

    override fun optTextColor(): String? = textColor

    override fun optIconUrl(): String? = iconUrl
}
