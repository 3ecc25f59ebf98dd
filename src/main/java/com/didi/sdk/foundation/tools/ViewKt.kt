package com.didi.sdk.foundation.tools

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextProvider

/** A colour resource's value. */
fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContextProvider.getInstance().appContext, id)

/** Shows the text, and hides the view when there is none. */
fun TextView.updateText(text: CharSequence?) {
    this.text = text
    // Null and empty text both hide the view with GONE, which frees its space.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
