package com.draberio.bundle.manager.model

import com.google.gson.annotations.SerializedName

/** The query for the bundles the app has (JSON list of DrnBundleMeta in bundles). */
class BundleRequest {
    /**
     * Every field starts as an empty string, so a field left unset is sent as "".
     */
    var appId = ""
    var appVersion = ""
    var deviceId = ""
    var sdkVersion = ""
    var language = ""
    var platform = ""
    var token = ""
    /**
     * This holds the JSON text that BundleSdkCore.serialize makes, not a list.
     */
    var bundles = ""
}

/** The query for one bundle. */
class SingleBundleRequest {
    /**
     * The single query names its bundle here, in place of a bundles list.
     */
    var bundleName = ""
    var bundleVersion = ""
    var appId = ""
    var appVersion = ""
    var deviceId = ""
    var sdkVersion = ""
    var language = ""
    var platform = ""
    var token = ""
}

/** A bundle the app has: its name and version. */
class DrnBundleMeta(val name: String, val version: String)

/** A bundle as the server offers it. */
class BundleInfo(
    val name: String = "",
    val version: String = "",
    val url: String = "",
    val md5: String = "",
    val size: Long = 0,
    val priority: Int = 0
)

/** A bundle's name and version. */
class BundleItem(val name: String, val version: String)

/** The server's bundles that differ from the app's. */
class BatchBundle(@SerializedName("bundles") val bundles: List<BundleInfo>? = null)

/** The server's one bundle. */
class SingleBundle(@SerializedName("bundle") val bundle: BundleInfo? = null)

/** A bundle lookup: the bundle's folder when it is installed, or why not. */
class DRNBundleResult {
    /**
     * Defaults to false, so a result that is never filled in reads as not installed.
     */
    var success = false
    var name = ""
    var version = ""
    /**
     * This has meaning only when success is true.
     */
    var path = ""
    var message = ""
}
