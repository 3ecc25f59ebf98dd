package com.didi.drn.download.pkg.utils

import com.didi.drn.download.pkg.TAG
import com.didi.drn.util.Logger

/** The log of bundle downloads. */
object DownloadLogger {
    /**
     * Every line goes out under the package's TAG.
     */
    fun log(msg: String) = Logger.log(TAG, msg)
}
