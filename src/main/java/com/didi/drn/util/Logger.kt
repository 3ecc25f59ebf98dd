/*
 * Sends DRN log text to a replaceable DRNLogger, which does nothing until setLogger receives a
 * non-null logger.
 */
package com.didi.drn.util

import com.didi.drn.api.logger.DRNLogger

object Logger {
    private var logger: DRNLogger = object : DRNLogger() {
        override fun log(msg: String) {}
    }

    fun setLogger(
        logger: DRNLogger?
    ) {
        logger?.let {
            Logger.logger = logger
        }
    }

    fun log(msg: String) {
        logger.log(msg)
    }

    /**
     * For example, log("Net", "ok") emits "[ DRN ] Net:-- ok", and loge uses the same format.
     */
    fun log(tag: String, msg: String) {
        logger.log("[ DRN ] $tag:-- $msg")
    }

    fun loge(tag: String, msg: String) {
        logger.log("[ DRN ] $tag:-- $msg")
    }
}
