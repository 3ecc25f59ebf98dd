/*
 * Checks colour strings for the shape #RRGGBB or #AARRGGBB and applies them to drawables and text
 * views. parseColor never throws and returns -1 on bad input. Because -1 is also opaque white,
 * each setter re-checks matchColor instead of trusting the returned value, and leaves its target
 * unchanged when the check fails.
 */
package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

/**
 * Passes only for a leading # followed by exactly 6 or 8 hex digits. Null gives false, because
 * null == true is false.
 */
fun matchColor(color: String?): Boolean {
    return color?.matches("^#([0-9a-fA-F]{6})$".toRegex()) == true
            || color?.matches("^#([0-9a-fA-F]{8})$".toRegex()) == true
}

fun parseColor(color: String?): Int {
    var result = -1
    tryCatch {
        if (matchColor(color)) {
            result = Color.parseColor(color)
        }
    }
    return result
}

/**
 * Catches any Exception and drops it; Errors still propagate.
 */
fun tryCatch(block: () -> Unit) {
    try {
        block.invoke()
    } catch (ignore: Exception) {

    }
}

/**
 * Invalid or null input leaves the current colour unchanged; white (-1) is a valid colour here.
 */
fun <T : GradientDrawable> T.setColor(color: String?) {
    val colorValue = parseColor(color)
    if (matchColor(color)) {
        setColor(colorValue)
    }
}

fun <T : GradientDrawable> T.setStrokeColor(width: Int, color: String?) {
    val colorValue = parseColor(color)
    if (matchColor(color)) {
        setStroke(width, colorValue)
    }
}

fun <T : TextView> T.setTColor(color: String?) {
    val colorValue = parseColor(color)
    if (matchColor(color)) {
        setTextColor(colorValue)
    }
}
