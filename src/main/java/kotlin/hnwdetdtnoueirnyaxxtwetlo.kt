package kotlin

/**
 * Null-safe hash code: a null receiver yields 0, otherwise hashCode().
 */
private fun Any?.hnwdetdtnoueirnynxxjksi(): Int {
    return this?.hashCode() ?: 0
}
