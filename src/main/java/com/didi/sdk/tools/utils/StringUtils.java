package com.didi.sdk.tools.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Null-safe string checks and text styling.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when both are null or both hold the same text. */
    public static boolean isEqual(String a, String b) {
        // isEqual(null, null) is true, and isEqual(null, "") is false.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The text with its {braced} parts (braces removed) in the colour, at the size (dp) and, with
     * bold, in bold; empty for null.
     */
    public static CharSequence highlight(String text, int sizeDp, int color, boolean bold) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (text == null) {
            return out;
        }
        int from = 0;
        while (true) {
            int open = text.indexOf('{', from);
            // The close brace is searched from the open one, so a '}' before any '{' stays plain
            // text.
            int close = open < 0 ? -1 : text.indexOf('}', open);
            // An unmatched '{' ends the markup, and the rest is copied as is, brace included.
            if (open < 0 || close < 0) {
                out.append(text, from, text.length());
                return out;
            }
            out.append(text, from, open);
            // Taken after the plain text is appended, so the spans cover only the braced part. For
            // example, "Pay {5} now" gives "Pay 5 now" with 5 styled.
            int start = out.length();
            out.append(text, open + 1, close);
            out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // true makes the size dp rather than pixels.
            out.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                out.setSpan(new StyleSpan(Typeface.BOLD), start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = close + 1;
        }
    }

    /** Makes the first occurrence of the title in the text bold. */
    public static void setTitleSpan(Spannable text, String title) {
        // A null title changes nothing, and only the first match turns bold.
        int at = title == null ? -1 : text.toString().indexOf(title);
        if (at >= 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), at, at + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Gives the first occurrence of the part in the text an absolute size in pixels. */
    public static void applyTextSize(Spannable text, String part, int px) {
        // The match is case-sensitive. A part that does not occur leaves the text unchanged.
        int at = part == null ? -1 : text.toString().indexOf(part);
        if (at >= 0) {
            text.setSpan(new AbsoluteSizeSpan(px), at, at + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
