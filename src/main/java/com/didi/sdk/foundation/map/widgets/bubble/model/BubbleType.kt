/*
 * Declares a source-retained IntDef annotation that limits annotated fields, functions and
 * parameters to the two bubble type constants in its companion.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

import androidx.annotation.IntDef

/**
 * 气泡类型
 */
@IntDef(BubbleType.BUBBLE_TYPE_NO_STOP, BubbleType.BUBBLE_TYPE_WAIT_PASSENGER)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class BubbleType {
    /**
     * Type values 1 and 2 differ from the priority values (2 and 3) for the same bubbles, so the
     * two must not be mixed.
     */
    companion object {
        /**
         * 没停稳气泡
         */
        const val BUBBLE_TYPE_NO_STOP = 1
        /**
         * 等待乘客气泡
         */
        const val BUBBLE_TYPE_WAIT_PASSENGER = 2
    }
}
