/*
 * Declares a source-retained int annotation for style parameters, fields and functions, with two
 * constants in its companion; it is dropped at compile time.
 */
package com.didi.sdk.business.api.model.dialog

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DialogStyle {

	companion object {
		const val HH = 1 // KF 以外
		const val KF = 2
	}
}
