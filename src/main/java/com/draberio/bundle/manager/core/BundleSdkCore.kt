package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.AssetBundleModel
import com.didi.drn.download.pkg.utils.BundlePathUtils
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.util.BundleLog
import com.google.gson.Gson

/**
 * Installs the bundles the app ships in its assets (assets/drn/<name>@<version>.bundle) that are
 * not installed yet, and describes the installed bundles to the server.
 */
object BundleSdkCore {
    private const val ASSET_DIR = "drn"

    suspend fun start() {
        val context = DRNBundleManager.context
        // A missing asset folder gives null here, which becomes an empty list, so nothing is
        // installed.
        context.assets.list(ASSET_DIR).orEmpty().forEach { file ->
            val name = file.substringBefore('@')
            val version = file.substringAfter('@', "").substringBeforeLast('.')
            // A file without '@' has an empty version and is skipped. Any installed version, older
            // or newer, wins over the asset.
            if (version.isEmpty() || BundlePathUtils.installedVersion(context, name) != null) return@forEach
            // Each install is awaited before the next starts, so the assets install one at a time.
            val result = BundleDownloadManager.handleAssetBundle(context, AssetBundleModel("$ASSET_DIR/$file", name, version)).await()
            if (result.state != BundleDownloadState.Success.state()) BundleLog.logger.logError("asset bundle $file: ${result.message}")
        }
    }

    /** The installed bundles, for the server's query. */
    fun installed(): List<DrnBundleMeta> {
        val context = DRNBundleManager.context
        // A missing bundles folder gives an empty list, and folders with no installed version are
        // left out.
        return java.io.File(BundlePathUtils.getDRNBundlesPath(context)).listFiles().orEmpty().mapNotNull { dir ->
            BundlePathUtils.installedVersion(context, dir.name)?.let { DrnBundleMeta(dir.name, it) }
        }
    }

    fun serialize(bundles: List<DrnBundleMeta>): String = Gson().toJson(bundles)
}
