package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.BundlePathUtils
import java.io.File
import java.util.zip.ZipInputStream

/** Unpacks the verified zip into the bundle's temporary folder. */
class UnzipChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val tmp = BundlePathUtils.tempDir(chainRequest.bundleName, chainRequest.bundleVersion)
        try {
            tmp.deleteRecursively()
            ZipInputStream(BundlePathUtils.zipFile(chainRequest.bundleName, chainRequest.bundleVersion).inputStream()).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entry ->
                    val out = File(tmp, entry.name)
                    if (!out.canonicalPath.startsWith(tmp.canonicalPath + File.separator)) throw SecurityException("bad entry ${entry.name}")
                    if (entry.isDirectory) out.mkdirs() else out.apply { parentFile?.mkdirs() }.outputStream().use { zip.copyTo(it) }
                }
            }
        } catch (e: Exception) {
            tmp.deleteRecursively()
            return onFailure {
                state = BundleDownloadState.UnzipFailed.state()
                message = "unzip failed: ${e.message}"
            }
        }
        return proceed(chainRequest)
    }
}
