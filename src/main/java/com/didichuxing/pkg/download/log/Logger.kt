package com.didichuxing.pkg.download.log

/** Where the offline-package SDK writes its log. */
interface Logger {
    /**
     * How the message and its tag are written is up to the implementation.
     */
    fun log(tag: String, msg: String)
}
