/*
 * Builds bundle lookup requests, fills them with shared client parameters from
 * DRNBundleManager.commonParams, and sends them through RetrofitClient.bundleService. Public
 * methods pass a receiver lambda to private helpers, which create the empty request, apply the
 * lambda, then suspend on the service call.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.core.BundleSdkCore
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

class BundleRepo {

    /**
     * Creates an empty BundleRequest and lets the caller's lambda set its fields before sending.
     * The nullable response is returned unchanged, so null handling is left to callers.
     */
    private suspend fun requestFetch(bundleRequest: BundleRequest.() -> Unit): DRNResponse<BatchBundle>? {
        val request = BundleRequest()
        bundleRequest(request)

        return RetrofitClient.bundleService.fetchBundles(request)
    }

    /**
     * Follows the same create, apply, send order as requestFetch, but for one named bundle.
     */
    private suspend fun requestSingle(singleBundleRequest: SingleBundleRequest.() -> Unit): DRNResponse<SingleBundle>? {
        val request = SingleBundleRequest()
        singleBundleRequest(request)

        return RetrofitClient.bundleService.fetchSingleBundle(request)
    }

    suspend fun requestSingleBundle(bundleName: String, bundleVersion: String): DRNResponse<SingleBundle>? {
        // Every request field except name, version and platform is copied from commonParams at
        // call time.
        val commonParams = DRNBundleManager.commonParams
        return requestSingle {
            this.bundleName = bundleName
            this.bundleVersion = bundleVersion
            appId = commonParams.appId
            appVersion = commonParams.appVersion
            deviceId = commonParams.deviceId
            sdkVersion = commonParams.sdkVersion
            language = commonParams.language
            platform = "android"
            token = commonParams.token
        }
    }

    /** 请求一批bundle信息*/
    suspend fun requestBatchBundle(data: List<DrnBundleMeta>): DRNResponse<BatchBundle>? {
        val commonParams = DRNBundleManager.commonParams
        return requestFetch {
            appId = commonParams.appId
            appVersion = commonParams.appVersion
            deviceId = commonParams.deviceId
            sdkVersion = commonParams.sdkVersion
            language = commonParams.language
            platform = "android"
            token = commonParams.token
            // The metadata list is sent as whatever BundleSdkCore.serialize returns. Nothing here
            // stops an empty list from being sent.
            bundles = BundleSdkCore.serialize(data)
        }
    }

}
