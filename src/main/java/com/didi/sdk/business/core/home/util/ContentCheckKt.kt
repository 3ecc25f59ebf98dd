/*
 * Treats null, empty, "null" and "[]" strings as missing content.
 */
package com.didi.sdk.business.core.home.util

fun String?.contentIllegal(): Boolean {
    return this == null || isEmpty() || "null" == this || "[]" == this
}
