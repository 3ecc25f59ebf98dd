/*
 * Declares one callback that takes a single intent of generic type T, with no return value.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleResultIntent<T> {
	fun handleResultIntent(intent: T)
}
