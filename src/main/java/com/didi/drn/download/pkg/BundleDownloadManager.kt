/*
 * Runs bundle work on a background coroutine and returns a Deferred result. Each entry point
 * builds a fresh chain of steps, fills a new ChainRequest with the context and a DownloadModel,
 * and completes with whatever chain.proceed returns. Downloads pass through cache check, MD5
 * check, unzip and install. Asset bundles pass through a copy step and then the same install step.
 * Path lookup is delegated to BundlePathUtils.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.chain.ChainBuilder
import com.didi.drn.download.pkg.impl.AssetCopyChain
import com.didi.drn.download.pkg.impl.CheckCacheChain
import com.didi.drn.download.pkg.impl.CheckMD5Chain
import com.didi.drn.download.pkg.impl.InstallChain
import com.didi.drn.download.pkg.impl.UnzipChain
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.DownloadModel
import com.didi.drn.download.pkg.utils.BundlePathUtils
import com.didi.drn.download.pkg.utils.DownloadDispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * 下载管理
 */
object BundleDownloadManager {

    /**
     * 下载方法
     */
    fun download(context: Context, downloadModel: DownloadModel): Deferred<BundleDownloadResult> {
        // GlobalScope ties the job to no caller's lifecycle, so it keeps running after the caller
        // goes away unless the returned Deferred is cancelled.
        return GlobalScope.async(Dispatchers.IO + DownloadDispatchers.dispatcher) {
            // 处理请求
            val chain = ChainBuilder()
                    .add(CheckCacheChain())
                    .add(CheckMD5Chain())
                    .add(UnzipChain())
                    .add(InstallChain())
                    .build()
            // The request and the chain are both created per call, so concurrent downloads share
            // no request state.
            val request = ChainRequest()
            request.context = context
            request.downloadModel = downloadModel
            // The async block yields this value, so the Deferred completes with it; an exception
            // thrown in the chain is stored and rethrown when the caller awaits.
            chain.proceed(request)
        }
    }

    /**
     * 获取 drn bundles path
     */
    fun getDRNBundlesPath(context: Context): String {
        return BundlePathUtils.getDRNBundlesPath(context)
    }


    /**
     * asset 中的 bundle copy 和下载的一样处理
     */
    fun handleAssetBundle(context: Context, assetBundleModel: AssetBundleModel): Deferred<BundleDownloadResult> {
        return GlobalScope.async(Dispatchers.IO + DownloadDispatchers.dispatcher) {
            // 处理请求
            val chain = ChainBuilder()
                    .add(AssetCopyChain())
                    .add(InstallChain())
                    .build()
            val request = ChainRequest()
            request.context = context
            // Sets the flag and path on the request so that chain steps can read them.
            request.assetBundle = true
            request.path = assetBundleModel.path
            // Only name and version are copied; the model's other fields keep their defaults,
            // letting asset bundles reuse InstallChain unchanged.
            val downloadModel = DownloadModel()
            downloadModel.name = assetBundleModel.name
            downloadModel.version = assetBundleModel.version
            request.downloadModel = downloadModel
            chain.proceed(request)
        }
    }
}
