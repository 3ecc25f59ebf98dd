/*
 * Declares a source-retained IntDef annotation that limits annotated fields, functions and
 * parameters to the two bubble priority constants in its companion.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

import androidx.annotation.IntDef

/**
 * 气泡优先级
 */
@IntDef(BubblePriority.BUBBLE_PRIORITY_NO_STOP, BubblePriority.BUBBLE_PRIORITY_WAIT_PASSENGER)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class BubblePriority {
    /**
     * Lint accepts only 2 and 3; any new priority must be added both here and to the IntDef list.
     */
    companion object {
        /**
         * 没停稳气泡
         */
        const val BUBBLE_PRIORITY_NO_STOP = 2

        /**
         * 等待乘客气泡
         */
        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 3
    }
}
