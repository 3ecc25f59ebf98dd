package com.didi.drn.util

/** The DRN log under the name most of the DRN code uses: the same sink as [Logger]. */
object Logger2 {
    /**
     * d writes the same as log; there is no separate debug level.
     */
    fun d(tag: String, msg: String) = Logger.log(tag, msg)

    fun log(msg: String) = Logger.log(msg)

    fun log(tag: String, msg: String) = Logger.log(tag, msg)
}
