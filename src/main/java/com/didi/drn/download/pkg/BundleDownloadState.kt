package com.didi.drn.download.pkg

/** How a bundle download or install ended. */
enum class BundleDownloadState(private val code: Int) {
    Success(0),
    DownloadFailed(1),
    MD5CheckFailed(2),
    UnzipFailed(3),
    InstallFailed(4),
    AssetCopyFailed(5);

    /**
     * The code kept in BundleDownloadResult.state: 0 for Success, 1 to 5 for the failures.
     */
    fun state(): Int = code
}
