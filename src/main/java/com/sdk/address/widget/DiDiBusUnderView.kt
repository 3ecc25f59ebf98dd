package com.sdk.address.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** The underline of a transit chip, in the line's colour. */
class DiDiBusUnderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** [color] is a #RRGGBB or #AARRGGBB string; another string throws IllegalArgumentException. */
    fun setUnderColor(color: String) {
        // The colour fills the whole view and replaces its background.
        setBackgroundColor(Color.parseColor(color))
    }
}
