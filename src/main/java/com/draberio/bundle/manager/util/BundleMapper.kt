/*
 * Copies BundleInfo fields into a new DownloadModel, and lets a result callback be invoked with a
 * DRNBundleResult filled by a builder lambda.
 */
package com.draberio.bundle.manager.util

import com.didi.drn.download.pkg.model.DownloadModel
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.DRNBundleResult

/**
 * bundle信息从接口到下载过程转换
 */
internal fun BundleInfo.transToDownloadModel(): DownloadModel {
    val downloadModel = DownloadModel()
    downloadModel.name = this.name
    downloadModel.version = this.version
    downloadModel.url = this.url
    downloadModel.md5 = this.md5
    downloadModel.size = this.size
    downloadModel.priority = this.priority
    return downloadModel
}


// 先用 result 填充结果，再回调给接收者
internal fun ((DRNBundleResult) -> Unit).result(result: DRNBundleResult.() -> Unit) {
    // A fresh result is built on each call, and the callback runs only after the lambda has filled
    // it.
    val bundleResult = DRNBundleResult()
    result(bundleResult)
    this.invoke(bundleResult)
}
