package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.util.transToDownloadModel

/** Downloads and installs bundles the server offers. */
object BundleDownloader {

    /** Asks the server for the bundle's download and installs it; highPriority is kept for the log. */
    suspend fun download(name: String, version: String, highPriority: Boolean, block: (BundleDownloadResult) -> Unit) {
        // A missing level anywhere in the answer counts as no bundle.
        val info = BundleRepo().requestSingleBundle(name, version)?.data?.bundle
        if (info == null) {
            // state -1 reports a failure without any download, and the message names the bundle
            // and version.
            block(BundleDownloadResult().apply { state = -1; message = "no bundle $name@$version on the server" })
            return
        }
        block(install(info))
    }

    /**
     * This suspends until the download manager finishes the download.
     */
    suspend fun install(info: BundleInfo): BundleDownloadResult =
        BundleDownloadManager.download(DRNBundleManager.context, info.transToDownloadModel()).await()
}
