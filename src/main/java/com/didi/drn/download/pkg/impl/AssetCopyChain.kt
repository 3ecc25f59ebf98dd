package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.BundlePathUtils
import com.didi.drn.download.pkg.utils.DownloadLogger
import java.io.File

/** Copies a bundle file shipped in the assets into the bundle's temporary folder, then hands the request on. */
class AssetCopyChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        // Sets the root that BundlePathUtils builds its paths on; tempDir throws before it is set.
        BundlePathUtils.getDRNBundlesPath(chainRequest.context)
        val tempDir = BundlePathUtils.tempDir(chainRequest.bundleName, chainRequest.bundleVersion).apply { mkdirs() }
        val error = runCatching {
            // Only the file name of the asset path is kept, so an asset at x/y.zip lands as y.zip
            // in tempDir.
            chainRequest.context.assets.open(chainRequest.path).use { input ->
                File(tempDir, File(chainRequest.path).name).outputStream().use { input.copyTo(it) }
            }
        }.exceptionOrNull()
        DownloadLogger.log("isAssetCopySuccess = ${error == null}, path = ${chainRequest.path}")
        if (error == null) {
            return proceed(chainRequest)
        }
        // A failed copy leaves no partial folder for later links or later runs.
        tempDir.deleteRecursively()
        return onFailure {
            state = BundleDownloadState.AssetCopyFailed.state()
            message = "no asset ${chainRequest.path}: ${error.message}"
        }
    }
}
