/*
 * Offers extension helpers that read strings, colors, drawables and dimensions from the app
 * context's resources, convert dp to pixels, inflate layouts and fetch ViewModels. They are member
 * extensions, so callers need an ExtFunctionUtil in scope, for example through with(). Both
 * inflate helpers share one lazily built LayoutInflater. getSelfViewModel passes its receiver as
 * the owner to getViewModel, which gets the ViewModel through ViewModelProvider and then runs the
 * config block on it.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    companion object {

        /**
         * Built once, on first inflate, from the application context.
         */
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(AppContextHolder.getAppContext()) }
    }

    /**
     * Ids at or below 0 return "" without a resource lookup; for example, 0 gives "".
     */
    fun @receiver:StringRes Int.getAsString(): String =
        if (this <= 0) "" else AppContextHolder.getAppContext().getString(this)

    /**
     * 获取带有参数的String
     */
    fun @receiver:StringRes Int.getAsString(vararg params: Any?): String =
        if (this <= 0) "" else AppContextHolder.getAppContext().resources.getString(this, *params)

    /**
     * 获取对应色值
     */
    fun @receiver:ColorRes Int.getAsColor(): Int =
        if (this <= 0) 0 else AppContextHolder.getAppContext().resources.getColor(this)

    /**
     * 解析颜色
     */
    fun String?.parseAsColor(@ColorInt default: Int = 0): Int =
        this?.let {
            // parseColor throws on text it cannot read, such as "xyz", and that is turned into
            // default, as a null receiver is.
            runCatching {
                Color.parseColor(it)
            }.getOrDefault(default)
        } ?: default

    /**
     * 获取Drawable
     */
    fun @receiver:DrawableRes Int.getAsDrawable(): Drawable =
        AppContextHolder.getAppContext().resources.getDrawable(this)

    /**
     * 获取像素点
     */
    fun @receiver:DimenRes Int.getAsPixels(): Int =
        AppContextHolder.getAppContext().resources.getDimensionPixelSize(this)


    /**
     * dp转换
     */
    fun Number.dp2px(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(), Resources.getSystem().displayMetrics
        ).toInt()


    /**
     * With the default null parent, the root view gets no layout params from a parent and is not
     * attached.
     */
    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) = layoutInflater.inflate(this, parent, attachToParent)

    /**
     * The receiver is the parent; if attachToParent is true, LayoutInflater returns the parent
     * itself, so T must match it.
     */
    fun <T : View> ViewGroup.inflate(
        layout: Int,
        attachToParent: Boolean = false
    ): T = layoutInflater.inflate(layout, this, attachToParent) as T

    /**
     * 获取对应ViewModel
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: T.() -> Unit = {}
    ): T = getViewModel(this, configLiveData)

    /**
     * 获取对应global ViewModel
     */
    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T = ViewModelProvider(owner)[T::class.java].also { configLiveData.invoke(it) }

}
