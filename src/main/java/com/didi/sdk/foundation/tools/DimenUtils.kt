package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import com.didi.sdk.tools.utils.ktx.dimenToPx

/** Dimension resources in pixels. */
object DimenUtils {
    /**
     * The id must name a dimension resource; dimenToPx does the conversion.
     */
    @JvmStatic
    fun getDimen(@DimenRes id: Int): Int = id.dimenToPx()
}
