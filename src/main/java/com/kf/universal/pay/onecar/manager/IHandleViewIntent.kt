/*
 * Declares one callback that takes an intent of type T and returns nothing.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleViewIntent<T> {
	fun handleViewIntent(intent: T)
}
