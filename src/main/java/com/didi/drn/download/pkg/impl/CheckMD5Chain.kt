/*
 * Verifies a downloaded bundle's MD5 as one step of a download chain. On a match it passes the
 * same request to the next chain and returns that result. Otherwise it returns a failure with the
 * MD5CheckFailed state and the bundle URL.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.BundlePathUtils
import com.didi.drn.download.pkg.utils.DownloadLogger

class CheckMD5Chain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val isCheckMD5Success =
            BundlePathUtils.checkMd5(chainRequest.bundleName, chainRequest.bundleVersion, chainRequest.bundle.md5)
        DownloadLogger.log("isCheckMD5Success = $isCheckMD5Success, url = ${chainRequest.bundle.url}")
        if (isCheckMD5Success) {
            // The next chain's result is returned as-is, so later steps run only after a
            // successful check.
            nextChain()?.let { return it.handle(chainRequest) }
        }
        // Reached when the check failed or there is no next chain to hand over to
        return onFailure {
            state = BundleDownloadState.MD5CheckFailed.state()
            message = "MD5验证失败, url = ${chainRequest.bundle.url}"
        }
    }
}
