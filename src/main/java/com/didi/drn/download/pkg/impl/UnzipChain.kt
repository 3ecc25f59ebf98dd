package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.BundlePathUtils
import com.didi.drn.download.pkg.utils.DownloadLogger
import java.io.File
import java.util.zip.ZipInputStream

/** Unpacks the verified zip into the bundle's temporary folder, then hands the request on. */
class UnzipChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val zipFile = BundlePathUtils.zipFile(chainRequest.bundleName, chainRequest.bundleVersion)
        val tempDir = BundlePathUtils.tempDir(chainRequest.bundleName, chainRequest.bundleVersion)
        val error = runCatching {
            // Clears what an earlier unzip left, so its files do not mix with this zip's.
            tempDir.deleteRecursively()
            unzip(zipFile, tempDir)
        }.exceptionOrNull()
        DownloadLogger.log("isUnzipSuccess = ${error == null}, url = ${chainRequest.bundle.url}")
        if (error == null) {
            return proceed(chainRequest)
        }
        // A half-written folder is not left behind.
        tempDir.deleteRecursively()
        return onFailure {
            state = BundleDownloadState.UnzipFailed.state()
            message = "unzip failed: ${error.message}"
        }
    }

    /**
     * Writes every entry under tempDir by its entry name, reading entries in the order the zip
     * holds them.
     */
    private fun unzip(zipFile: File, tempDir: File) {
        ZipInputStream(zipFile.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val out = File(tempDir, entry.name)
                // Parent folders are made for each file, since a file entry may come before its
                // folder's entry or without one.
                if (entry.isDirectory) out.mkdirs() else out.apply { parentFile?.mkdirs() }.outputStream().use { zip.copyTo(it) }
            }
        }
    }
}
