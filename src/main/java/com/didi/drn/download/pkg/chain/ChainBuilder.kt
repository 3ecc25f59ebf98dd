package com.didi.drn.download.pkg.chain

import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

/** Links download steps in the order they are added. */
class ChainBuilder {
    private val links = mutableListOf<AbsDownloadChain>()

    fun add(link: AbsDownloadChain) = apply { links.add(link) }

    fun build(): Chain {
        // Each link points to the one added after it; the last link's next is left as it was.
        links.zipWithNext { a, b -> a.next = b }
        // first() throws NoSuchElementException when nothing was added.
        return Chain(links.first())
    }

    class Chain(private val first: AbsDownloadChain) {
        suspend fun proceed(request: ChainRequest): BundleDownloadResult = first.handle(request)
    }
}
