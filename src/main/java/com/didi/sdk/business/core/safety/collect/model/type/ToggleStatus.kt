/*
 * Source-only annotation naming the integer codes for a switch state: CLOSE is 0, OPEN is 1,
 * UNKNOWN is 2.
 */
package com.didi.sdk.business.core.safety.collect.model.type

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class ToggleStatus {

    companion object {
        const val CLOSE = 0

        const val OPEN = 1

        const val UNKNOWN = 2
    }
}
