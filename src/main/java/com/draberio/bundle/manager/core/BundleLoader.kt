package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.utils.BundlePathUtils
import com.didi.drn.util.Const
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.util.result
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Finds an installed bundle; one that is not installed is fetched for the next time. */
class BundleLoader {
    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        val context = DRNBundleManager.context
        val version = BundlePathUtils.installedVersion(context, bundleName)
        if (version == null) {
            // The fetch runs in the background while this call still reports not installed. The
            // bundle can only be found on a later call.
            GlobalScope.launch { DRNUpdater.checkUpdateSingleBundle(bundleName) }
            callback.result {
                name = bundleName
                message = "$bundleName is not installed"
            }
            return
        }
        callback.result {
            success = true
            name = bundleName
            this.version = version
            // The path is built from name and version alone. The folder is not checked here.
            path = BundlePathUtils.installDir(bundleName, version).absolutePath
        }
    }

    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) = getBundle(Const.CONST_BASE_BUNDLE_NAME, callback)
}
