package com.draberio.bundle.manager.util

import com.didi.drn.util.Logger
import com.draberio.bundle.manager.core.TAG

/** The bundle manager's log. */
object BundleLog {
    /**
     * One shared writer: every message goes under the same TAG.
     */
    val logger = Writer()

    class Writer {
        fun log(msg: String) = Logger.log(TAG, msg)

        // Errors go out at the error level, apart from log's messages.
        fun logError(msg: String) = Logger.loge(TAG, msg)
    }
}
