package com.didi.sdk.tools.utils.ktx

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.didi.sdk.business.api.AppContextProvider

/** The application context, under the name some callers use. */
object ContextUtils {
    /**
     * JvmStatic lets Java callers call ContextUtils.getContext() without going through INSTANCE.
     */
    @JvmStatic
    fun getContext(): Context = AppContextProvider.getInstance().appContext
}

fun appContext(): Context = AppContextProvider.getInstance().appContext

/**
 * With no args the plain getString is used, so a '%' in the resource text is not read as a format.
 */
fun getString(@StringRes id: Int, vararg args: Any?): String =
    if (args.isEmpty()) appContext().getString(id) else appContext().getString(id, *args)

/** The screen's height in pixels. */
fun screenHeight(): Int = appContext().resources.displayMetrics.heightPixels

/**
 * getDimensionPixelSize rounds to whole pixels, and a non-zero size is at least one pixel.
 */
fun @receiver:DimenRes Int.dimenToPx(): Int = appContext().resources.getDimensionPixelSize(this)
