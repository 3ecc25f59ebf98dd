/*
 * Resolves resource IDs against the application context from SpiDepsApi into strings, colors,
 * drawables and pixel sizes, converts dp to pixels, inflates layouts and fetches ViewModels. The
 * helpers are member extensions, so they can only be called with an ExtFunctionUtil instance in
 * scope as receiver, such as inside with(ExtFunctionUtil()). Both inflate variants share one
 * lazily created LayoutInflater held in the companion object.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    /**
     * 根据资源ID，获取相对应的文案内容。
     */
    fun Int.getAsString(): String {
        // Zero or negative IDs return an empty string without any resource lookup.
        return if (this <= 0) "" else SpiDepsApi.getAppContext().getString(this)
    }

    /**
     * 根据资源ID，获取相对应的文案内容，并进行格式化输出。
     */
    fun Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) "" else SpiDepsApi.getAppContext().resources.getString(this, *params)
    }

    /**
     * 根据资源ID，获取相对应的颜色值。
     */
    fun Int.getAsColor(): Int {
        // Same guard as getAsString: zero or negative IDs give Color.TRANSPARENT.
        return if (this <= 0) Color.TRANSPARENT else SpiDepsApi.getAppContext().resources.getColor(this)
    }

    /**
     * 在ARGB颜色值字串中转换为可用的颜色值。
     */
    fun String?.parseAsColor(default: Int = Color.TRANSPARENT): Int {
        val colorStr = this ?: return default
        // A null string has already returned default above; a malformed one such as "#12" returns
        // it here instead of throwing.
        return try {
            Color.parseColor(colorStr)
        } catch (ignored: Throwable) {
            default
        }
    }


    /**
     * 根据资源ID，获取已转化的Drawable对象。
     */
    fun Int.getAsDrawable(): Drawable {
        return SpiDepsApi.getAppContext().resources.getDrawable(this)
    }

    /**
     * 根据资源ID，获取已转换的像素值。
     */
    fun Int.getAsPixels(): Int {
        return SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)
    }

    /**
     * 将DP值转为像素值。
     */
    fun Number.dp2px(): Int {
        val value = this.toFloat()
        val metrics = Resources.getSystem().displayMetrics
        // The result is truncated, not rounded: 1.5 dp at density 3.0 gives 4.5, which is returned
        // as 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).toInt()
    }

    /**
     * 解析布局ID，并获取转化的View对象。
     */
    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    /**
     * 解析布局ID，并获取转化的View对象。
     */
    fun <T : View> ViewGroup.inflate(layout: Int, attachToParent: Boolean = false): T {
        // With attachToParent true, LayoutInflater returns this parent rather than the new view,
        // so in that case T must match the parent's type.
        @Suppress("UNCHECKED_CAST")
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * 获取指定作用域Scope生命周期的ViewModel对象，并可对其LiveData进行配置。
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        // ViewModelProvider returns the same instance for a given owner's store, so configLiveData
        // runs again on every call.
        return ViewModelProvider(owner).get(T::class.java).also {
            it.apply(configLiveData)
        }
    }

    /**
     * 获取指定作用域Scope生命周期的ViewModel对象，并可对其LiveData进行配置。
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(this).get(T::class.java).also {
            it.apply(configLiveData)
        }
    }

    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            // Built from the application context on first use and then shared by every instance.
            LayoutInflater.from(SpiDepsApi.getAppContext())
        }
    }
}
