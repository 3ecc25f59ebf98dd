/*
 * Debounces clicks with one process-wide timestamp that both overloads share; the no-argument form
 * uses a 1000 ms window.
 */
package com.didi.sdk.tools.utils

class DoubleClickUtil {

    companion object {
        private var sLastClickTime: Long = 0
        private const val DEFAULT_TIME_LENGTH = 1000

        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(DEFAULT_TIME_LENGTH)
        }

        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val currentClickTime = System.currentTimeMillis()
            val interval = currentClickTime - sLastClickTime
            // A rejected click keeps the old timestamp, so the window counts from the last
            // accepted click; an interval of 0 or less is accepted.
            if (interval in 1 until timeLength) {
                return true
            }
            sLastClickTime = currentClickTime
            return false
        }
    }
}
