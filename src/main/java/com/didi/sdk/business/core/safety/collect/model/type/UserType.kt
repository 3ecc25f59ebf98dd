/*
 * Source-only annotation naming the integer codes for user roles: PSG is 1 and DRIVER is 2.
 */
package com.didi.sdk.business.core.safety.collect.model.type

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
annotation class UserType {

    companion object {
        const val PSG = 1

        const val DRIVER = 2
    }
}
