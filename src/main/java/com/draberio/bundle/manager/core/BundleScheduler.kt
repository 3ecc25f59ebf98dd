package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.util.getPollingInterval
import kotlinx.coroutines.delay

/** Brings the bundles up to date again at the polling interval, for as long as the app runs. */
object BundleScheduler {
    suspend fun delay() {
        while (true) {
            // It waits first, so the first update comes one interval after start. It never
            // returns, so cancel the coroutine to stop it.
            delay(getPollingInterval())
            BundleUpdater().update()
        }
    }
}
