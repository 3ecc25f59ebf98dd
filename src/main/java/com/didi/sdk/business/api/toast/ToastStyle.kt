/*
 * Source-only annotation marking Int parameters, fields and functions that hold a toast style,
 * alongside the allowed codes HH and KF.
 */
package com.didi.sdk.business.api.toast

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)

annotation class ToastStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
