/*
 * Closes a nullable Closeable, discarding any Throwable thrown by close, and returns the receiver,
 * null included.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

fun Closeable?.closeQuietly(): Closeable? {
    if (this != null) {
        try {
            this.close()
        } catch (e: Throwable) {
            // failures on close are ignored
        }
    }
    return this
}
