package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

/** A link of a download chain: does its step, then hands the request to the next link. */
abstract class AbsDownloadChain {
    /**
     * Set by ChainBuilder.build; null on the last link, where proceed ends in success.
     */
    internal var next: AbsDownloadChain? = null

    abstract suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult

    fun nextChain(): AbsDownloadChain? = next

    /** Hands on to the next link, or ends the chain in success. */
    protected suspend fun proceed(chainRequest: ChainRequest): BundleDownloadResult =
        next?.handle(chainRequest) ?: onSuccess { message = "installed ${chainRequest.bundleName}@${chainRequest.bundleVersion}" }

    /**
     * State stays 0 unless the block sets it, and 0 is Success's code, so a failure block must set
     * its state.
     */
    fun onFailure(block: BundleDownloadResult.() -> Unit): BundleDownloadResult = BundleDownloadResult().apply(block)

    /**
     * The block runs after state is set to Success, so it may still change it.
     */
    fun onSuccess(block: BundleDownloadResult.() -> Unit): BundleDownloadResult =
        BundleDownloadResult().apply { state = BundleDownloadState.Success.state() }.apply(block)
}
