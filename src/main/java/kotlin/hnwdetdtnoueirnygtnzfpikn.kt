package kotlin

/**
 * Runs block while holding lock's monitor and returns block's result.
 */
private inline fun <R> hnwdetdtnoueirnynxxjksi(lock: Any, block: () -> R): R {
    return synchronized(lock) { block() }
}
