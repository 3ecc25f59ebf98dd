/*
 * Supplies a tag's colors, text and icon as nullable values; highlight text, highlight color and
 * radius default to null.
 */
package com.didi.sdk.tools.widgets.tag

interface TagInfo2 {
    fun optBackgroundColors(): Array<String>?
    fun optText(): String?
    fun optTextColor(): String?
    fun optIconUrl():String?
    fun optHighlightText(): String? {
        return null
    }

    fun optHighlightTextColor(): String? {
        return null
    }

    fun optTagRadius():Int?{
        return null
    }
}
