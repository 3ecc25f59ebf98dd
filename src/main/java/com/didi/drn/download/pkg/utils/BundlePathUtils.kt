package com.didi.drn.download.pkg.utils

import android.content.Context
import com.didichuxing.tracklib.util.Md5Util
import java.io.File

/**
 * Where bundles live: bundles/<name>/<version>/ once installed, with <name>/<version>.zip while it
 * is downloaded and <name>/<version>.tmp/ while it is unpacked; <name>/current names the installed
 * version.
 */
object BundlePathUtils {
    /**
     * Set by getDRNBundlesPath; every other path call throws until then.
     */
    private lateinit var root: File

    fun getDRNBundlesPath(context: Context): String {
        root = File(context.filesDir, "drn_bundles").apply { mkdirs() }
        return root.absolutePath
    }

    /**
     * Makes the bundle's folder, so the zip can be written at once.
     */
    fun zipFile(name: String, version: String) = File(File(root, name).apply { mkdirs() }, "$version.zip")

    /**
     * Unlike zipFile, this does not make the folder; the caller does.
     */
    fun tempDir(name: String, version: String) = File(File(root, name), "$version.tmp")

    fun installDir(name: String, version: String) = File(File(root, name), version)

    /** The installed version of the bundle, or null. */
    fun installedVersion(context: Context, name: String): String? {
        getDRNBundlesPath(context)
        // Null when no version of the bundle has been installed.
        return File(File(root, name), "current").takeIf { it.isFile }?.readText()
    }

    fun markInstalled(name: String, version: String) {
        File(File(root, name), "current").writeText(version)
    }

    /** Whether the downloaded zip is there and hashes to the md5 given. */
    fun checkMd5(name: String, version: String, md5: String): Boolean {
        val zip = zipFile(name, version)
        // A missing zip or an empty md5 counts as a mismatch, so the zip is fetched again.
        if (!zip.isFile || md5.isEmpty()) return false
        // Compared without case, so an md5 written in upper or lower case matches.
        return Md5Util.md5(zip.readBytes()).equals(md5, ignoreCase = true)
    }
}
