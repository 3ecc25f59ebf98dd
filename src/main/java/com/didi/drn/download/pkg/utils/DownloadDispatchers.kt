package com.didi.drn.download.pkg.utils

import kotlinx.coroutines.CoroutineName
import kotlin.coroutines.CoroutineContext

/** The context bundle downloads run in, on top of the IO dispatcher. */
object DownloadDispatchers {
    /**
     * Holds only a coroutine name; the dispatcher is added by the caller.
     */
    val dispatcher: CoroutineContext = CoroutineName("DRN-Bundle-Download")
}
