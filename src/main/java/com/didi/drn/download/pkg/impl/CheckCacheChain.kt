package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.BundlePathUtils
import com.didi.drn.download.pkg.utils.DownloadLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** Uses the zip already downloaded when it is whole, else downloads it from the bundle's url. */
class CheckCacheChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        // Sets the root before the path calls below, which throw without it.
        BundlePathUtils.getDRNBundlesPath(chainRequest.context)
        val bundle = chainRequest.bundle
        // A zip already on disk that hashes to the expected md5 skips the download; an empty md5
        // always downloads.
        if (!BundlePathUtils.checkMd5(bundle.name, bundle.version, bundle.md5)) {
            try {
                client.newCall(Request.Builder().url(bundle.url).build()).execute().use { response ->
                    val body = response.body()
                    // A failed status or a missing body ends as DownloadFailed through the catch
                    // below.
                    if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()}")
                    // Overwrites any earlier zip of this name and version.
                    BundlePathUtils.zipFile(bundle.name, bundle.version).outputStream().use { body.byteStream().copyTo(it) }
                }
            } catch (e: Exception) {
                DownloadLogger.log("download failed, url = ${bundle.url}: $e")
                return onFailure {
                    state = BundleDownloadState.DownloadFailed.state()
                    message = "download failed: ${e.message}"
                }
            }
        }
        return proceed(chainRequest)
    }

    private companion object {
        /**
         * One client shared by every link of this kind, made on the first download.
         */
        val client by lazy { OkHttpClient() }
    }
}
