package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadState
import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.util.BundleLog

/** Asks the server which installed bundles changed, and installs the new ones, most urgent first. */
class BundleUpdater {
    suspend fun update() {
        // A failed request is logged and ends the update without setting lastUpdate, so the next
        // foreground tries again.
        val response = try {
            BundleRepo().requestBatchBundle(BundleSdkCore.installed())
        } catch (e: Exception) {
            BundleLog.logger.logError("update: ${e.message}")
            null
        }
        // A non-zero code also returns before lastUpdate is set.
        if (response == null || response.code != 0) return
        // The sort is stable, so bundles of equal priority keep the server's order.
        response.data?.bundles.orEmpty().sortedByDescending { it.priority }.forEach { info ->
            val result = BundleDownloader.install(info)
            if (result.state != BundleDownloadState.Success.state()) BundleLog.logger.logError("update ${info.name}: ${result.message}")
        }
        // This is set even when some installs failed; only the request's failure stops it.
        lastUpdate = System.currentTimeMillis()
    }

    companion object {
        /** When the bundles were last brought up to date (ms). */
        @Volatile
        var lastUpdate = 0L
    }
}
