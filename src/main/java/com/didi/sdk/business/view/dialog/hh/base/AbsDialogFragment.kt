package com.didi.sdk.business.view.dialog.hh.base

import com.didi.sdk.tools.utils.LocalCountDownTimer

/**
 * 组件背板类
 */
abstract class AbsDialogFragment {
    inner class DismissTimer(millisInFuture: Long) :
        LocalCountDownTimer(millisInFuture, 1000L) {
        /**
         * Whole seconds of the full countdown, truncated, e.g. 5500 ms gives 5.
         */
        val showDurationInSecond: Long = millisInFuture / 1000L
        override fun onTick(millisUntilFinished: Long) {
            val left = millisUntilFinished / 1000L
            if (left > 0) {
                // Seconds already shown, e.g. total 5 with 3 left gives 2.
                val showPercentSec = showDurationInSecond - left
                updateCountdown(
                    left.toInt(),
                    showPercentSec.toInt(),
                )
            } else {
                // Once under a second remains, the tick is treated as the end, so onFinish can run
                // here and again when the timer itself finishes.
                cancel()
                onFinish()
            }
        }

        override fun onFinish() {
            onDismissTimeout(showDurationInSecond)
        }
    }
}
