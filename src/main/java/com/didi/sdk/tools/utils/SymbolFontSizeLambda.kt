/*
 * Wraps a fixed pixel font size as a function that applies it to a given range of a
 * SpannableString.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal class SymbolFontSizeLambda(val symbolFontSizeInPx: Float) :
        (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(
            srcSpanNoEmpty: SpannableString,
            startIndex: Int,
            endIndex: Int
    ): SpannableString {
        // The range bounds are passed through unchanged, and the result is whatever
        // SpanUtils.setSpanFontSize returns.
        return SpanUtils.setSpanFontSize(srcSpanNoEmpty, startIndex, endIndex, symbolFontSizeInPx)
    }

}
