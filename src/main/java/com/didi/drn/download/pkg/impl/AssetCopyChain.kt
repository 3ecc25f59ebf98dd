package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.BundlePathUtils
import java.io.File

/** Copies a bundle file shipped in the assets into the bundle's temporary folder. */
class AssetCopyChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        BundlePathUtils.getDRNBundlesPath(chainRequest.context)
        val tmp = BundlePathUtils.tempDir(chainRequest.bundleName, chainRequest.bundleVersion).apply { mkdirs() }
        try {
            chainRequest.context.assets.open(chainRequest.path).use { input ->
                File(tmp, File(chainRequest.path).name).outputStream().use { input.copyTo(it) }
            }
        } catch (e: Exception) {
            tmp.deleteRecursively()
            return onFailure {
                state = BundleDownloadState.AssetCopyFailed.state()
                message = "no asset ${chainRequest.path}: ${e.message}"
            }
        }
        return proceed(chainRequest)
    }
}
