package com.didi.sdk.tools.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

/**
 * Span helpers for text.
 */
object SpanUtils {
    /** Gives the range [start, end) an absolute font size in pixels. */
    @JvmStatic
    fun setSpanFontSize(text: SpannableString, start: Int, end: Int, px: Float): SpannableString {
        // The pixel size is truncated, so 14.9f becomes 14. Exclusive ends leave text typed at the
        // edges unsized.
        text.setSpan(AbsoluteSizeSpan(px.toInt()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
