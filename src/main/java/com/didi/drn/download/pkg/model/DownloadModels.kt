package com.didi.drn.download.pkg.model

import android.content.Context

/** A bundle to download: where from, what it must hash to, its size and priority. */
class DownloadModel {
    /**
     * Empty until set; bundleName and bundleVersion read these, and the bundle paths are built
     * from them.
     */
    var name: String = ""
    var version: String = ""
    var url: String = ""
    /**
     * An empty md5 makes checkMd5 false, so the zip is downloaded on every run.
     */
    var md5: String = ""
    var size: Long = 0
    var priority: Int = 0
}

/** A bundle shipped in the app's assets. */
class AssetBundleModel(val path: String, val name: String, val version: String)

/** The outcome of a download chain: a BundleDownloadState code and a message. */
class BundleDownloadResult {
    /**
     * A BundleDownloadState code; 0, which is Success, until set.
     */
    var state: Int = 0
    var message: String = ""

    override fun toString() = "BundleDownloadResult(state=$state, message=$message)"
}

/** What the links of a download chain work on. */
class ChainRequest {
    /**
     * Both must be set before a link reads them, or the read throws.
     */
    lateinit var context: Context
    lateinit var downloadModel: DownloadModel
    var assetBundle: Boolean = false
    /**
     * The asset path AssetCopyChain opens.
     */
    var path: String = ""

    val bundle: DownloadModel get() = downloadModel
    val bundleName: String get() = downloadModel.name
    val bundleVersion: String get() = downloadModel.version
}
