package com.didi.drn.api.logger

import com.didi.drn.base.logger.LogWriter

/** Where the DRN log goes; the app sets one at DRN start. */
abstract class DRNLogger : LogWriter {
    /**
     * Drops the message; a subclass overrides this to write it somewhere.
     */
    override fun log(msg: String) {
    }
}
