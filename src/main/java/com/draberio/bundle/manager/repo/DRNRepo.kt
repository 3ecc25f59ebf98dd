package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BundleItem

/** One bundle's latest version from the server, as a BundleItem in the answer's data. */
class DRNRepo {
    /**
     * idStr is never read; the request goes with an empty second argument.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchBundleInfo(bundleName: String, idStr: String): DRNResponse<*>? {
        // An exception and a null answer both give null; a non-zero code is passed on as it came.
        val response = try {
            BundleRepo().requestSingleBundle(bundleName, "")
        } catch (e: Exception) {
            null
        } ?: return null
        val info = response.data?.bundle
        // data is null when the answer has no bundle.
        return DRNResponse(response.code, response.message, info?.let { BundleItem(it.name, it.version) })
    }
}
