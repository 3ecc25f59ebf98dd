/*
 * Asks DRNRepo for one bundle's info and, on a response with code 0 and non-null data, starts a
 * BundleDownloader download whose result is only logged.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.BundleItem
import com.draberio.bundle.manager.repo.DRNRepo
import com.draberio.bundle.manager.util.BundleLog

/**
 * 版本更新器
 *
 */
internal object DRNUpdater {

    /**
     * 单包请求接口
     */
    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val repo = DRNRepo()

        val response = repo.fetchBundleInfo(bundleName = bundleName, idStr = "")

        // Any nonzero code is handled like a null response: it is logged and no download starts.
        if (response == null || response.code != 0) {
            BundleLog.logger.logError("checkUpdateSingleBundle, fetch 接口response = null")

            return
        }

        (response.data as BundleItem?)?.let {
            //调用异步拉取
            BundleDownloader.download(it.name, it.version, false, block = { result ->
                BundleLog.logger.log("bundle异步更新结果，${result}")
            })
        }
    }
}
