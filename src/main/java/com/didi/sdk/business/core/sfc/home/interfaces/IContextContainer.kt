/*
 * Exposes an optional owner container of type T and registers or removes container observers.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

interface IContextContainer<T> {
    fun getOwnerContainer(): T?
    fun addObserver(observer: IContainerObserver)
    fun removeObserver(observer: IContainerObserver)
}
