package com.didi.sdk.tools.utils

import kotlin.math.max
import kotlin.math.min

class ColorUtil {

    /**
     * 把一个Int类型的颜色更改为带有透明度的新颜色
     *
     * @param alpha 透明度，从0 - 1.0，其中0.0表示完全透明，1.0表示完全不透明。越大，透明度越低，颜色越深。
     * @return 含有指定透明度的新颜色值
     */
    fun Int.getWithAlpha(alpha: Float): Int {
        return getColorWithAlpha(this, alpha)
    }

    /**
     * 把一个Int类型的颜色更改为带有透明度的新颜色
     *
     * @param alpha 透明度，从0 - 255，其中0表示完全透明，255表示完全不透明。越大，透明度越低，颜色越深。
     * @return 含有指定透明度的新颜色值
     */
    fun Int.getWithAlphaInt(alpha: Int): Int {
        return getColorWithAlphaInt(this, alpha)
    }

    companion object {

        /**
         * 把一个颜色更改为带有透明度的新颜色
         *
         * @param color 原颜色，即将转换的颜色。如果含有透明度，会被自动转换为不透明。
         * @param alpha 透明度，从0 - 1.0，其中0.0表示完全透明，1.0表示完全不透明。越大，透明度越低，颜色越深。
         * @return 含有指定透明度的新颜色值
         */
        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float): Int {
            // Alpha is scaled and clamped to 0..255; 0.5 gives 127, values outside 0..1 saturate.
            val finalAlpha = min(255, max(0, (alpha * 255).toInt()))
            // Any existing alpha byte is discarded before the new one is set.
            val opaqueColor = color and 0x00FFFFFF
            // Addition acts as OR here because the low 24 bits and the shifted alpha never
            // overlap.
            return opaqueColor + (finalAlpha shl 24)

        }

        /**
         * 把一个颜色更改为带有透明度的新颜色
         *
         * @param color 原颜色，即将转换的颜色。如果含有透明度，会被自动转换为不透明。
         * @param alpha 透明度，从0 - 255，其中0表示完全透明，255表示完全不透明。越大，透明度越低，颜色越深。
         * @return 含有指定透明度的新颜色值
         */
        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
            // Out-of-range alpha is clamped, so 300 becomes 255 and -5 becomes 0.
            val finalAlpha = min(255, max(0, alpha))
            val opaqueColor = color and 0x00FFFFFF
            return opaqueColor + (finalAlpha shl 24)

        }
    }
}
