/*
 * Declares a generic pool contract where acquire may return null and release returns a Boolean.
 */
package com.didi.drn.base.pool

/**
 * 对象池
 */
interface ObjectPool<T> {
    fun acquire(): T?

    fun release(instance: T): Boolean

    fun size(): Int

    fun resize(capacity: Int)
}
