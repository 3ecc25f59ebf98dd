/*
 * Marks an Int as one of the strategy codes in its companion; SOURCE retention drops the
 * annotation when compiling, so nothing checks values at runtime.
 */
package com.didi.nav.driving.glidewrapper.transformation

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class TransformStrategy {
    companion object {
        const val OPTIONAL_CIRCLE_CROP = 1
        /**
         * FIT_CENTER alone is negative; the rest fill 1 through 9 without gaps, and none is 0.
         */
        const val FIT_CENTER = -1
        const val OPTIONAL_FIT_CENTER = 2
        const val CENTER_INSIDE = 3
        const val OPTIONAL_CENTER_INSIDE = 4
        const val NONE = 5
        const val OPTIONAL_CENTER_CROP = 6
        const val CENTER_CROP = 7
        const val CIRCLE_CROP = 8
        const val CIRCLE_SHAPE = 9
    }
}
