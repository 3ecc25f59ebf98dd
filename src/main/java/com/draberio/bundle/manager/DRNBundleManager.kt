/*
 * Acts as the SDK's entry point: init records the context and common parameters, registers a
 * process lifecycle observer and launches a GlobalScope coroutine that runs core start, update,
 * then scheduler delay in sequence. Bundle lookups hand off to BundleLoader and the bundles path
 * to BundleDownloadManager.
 */
package com.draberio.bundle.manager

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.download.pkg.BundleDownloadManager
import com.draberio.bundle.manager.core.BundleLoader
import com.draberio.bundle.manager.core.BundleScheduler
import com.draberio.bundle.manager.core.BundleSdkCore
import com.draberio.bundle.manager.core.BundleUpdater
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DRNBundleManager {

    /**
     * Both lateinit fields are set only in init; reading either earlier throws
     * UninitializedPropertyAccessException, so init must run first.
     */
    internal lateinit var context: Context
    internal lateinit var commonParams : CommonParams

    fun init(context: Context, bundleSDKParams: CommonParams) {
        this.context = context
        this.commonParams = bundleSDKParams
        ProcessLifecycleOwner.get().lifecycle.addObserver(BundleLifecycleObserver())
        // Start the core, run the bundle update, then schedule the next run in the background.
        GlobalScope.launch {
            BundleSdkCore.start()
            BundleUpdater().update()
            BundleScheduler.delay()
        }
    }

    /**
     * A new BundleLoader is created per call, and the result comes back through callback.
     */
    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        BundleLoader().getBundle(bundleName, callback)
    }

    fun getBundlesPath(context: Context):String {
        return BundleDownloadManager.getDRNBundlesPath(context)
    }

    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) {
        BundleLoader().getBaseBundle(callback)
    }
}
