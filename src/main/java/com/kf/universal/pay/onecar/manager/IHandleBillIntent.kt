/*
 * Declares one callback that takes a single intent of generic type T.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleBillIntent<T> {
	fun handleBillIntent(intent: T)
}
