package com.didi.onehybrid.api.pool

/**
 * Callers must handle a null from acquire and a false from release, since neither is guaranteed to
 * succeed.
 */
interface Pool<T> {
    /**
     * 获取缓存池中的实例，可根据激活策略获取容量内的最大激活的实例
     * 可返回 null
     */
    fun acquire(): T?

    /**
     * 将不用的实例回收到Pool中，可根据激活策略复用实例
     * 可返回false
     */
    fun release(instance: T): Boolean

    /**
     * 池中激活实例的大小
     */
    fun size(): Int

    /**
     * 销毁多余的实例
     */
    fun destroy(number: Int)
}
