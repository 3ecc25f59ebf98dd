/*
 * Contract for drawables whose cached data can be released on demand.
 */
package com.facebook.drawable.base

interface DrawableWithCaches {
    fun dropCaches()
}
