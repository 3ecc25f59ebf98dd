package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.BundlePathUtils

/** Moves the unpacked bundle into place and makes it the installed version; the zip goes. */
class InstallChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val name = chainRequest.bundleName
        val version = chainRequest.bundleVersion
        val target = BundlePathUtils.installDir(name, version)
        // Clears an earlier install of the same version so the rename below has a free target.
        target.deleteRecursively()
        if (!BundlePathUtils.tempDir(name, version).renameTo(target)) {
            return onFailure {
                state = BundleDownloadState.InstallFailed.state()
                message = "install failed for $name@$version"
            }
        }
        // current is written only after the folder is in place, so it names a version whose folder
        // was moved in.
        BundlePathUtils.markInstalled(name, version)
        // The zip goes only after a successful install; a failed one keeps it, and the next run
        // can reuse it if its md5 matches.
        BundlePathUtils.zipFile(name, version).delete()
        return proceed(chainRequest)
    }
}
