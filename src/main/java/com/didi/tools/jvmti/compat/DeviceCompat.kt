/*
 * Decides whether the device qualifies: permissionCheck combines versionCheck's SDK range and ABI
 * test with JvmtiSettings being enabled and the device model missing from its block list.
 */
package com.didi.tools.jvmti.compat

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.didi.tools.jvmti.settings.JvmtiSettings
import com.didichuxing.security.safecollector.DeviceInfo

/**
 * [Build.SUPPORTED_ABIS] in API level >=21
 */
fun getSupportedAbis(): Array<String> {
    // API 21 and above uses SUPPORTED_ABIS; otherwise CPU_ABI, plus CPU_ABI2 when it is non-empty.
    if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS.isNotEmpty()) {
        return Build.SUPPORTED_ABIS
    }

    return if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
        arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    } else {
        arrayOf(Build.CPU_ABI)
    }
}

/**
 * Both bounds are inclusive, so minSdk 21 with maxSdk 30 accepts SDK 21 through 30.
 */
fun versionCheck(minSdk: Int, maxSdk: Int, requireAbi: String) =
    minSdk <= Build.VERSION.SDK_INT
            && maxSdk >= Build.VERSION.SDK_INT &&
            getSupportedAbis().contains(requireAbi)


fun permissionCheck(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    return versionCheck(minSdk, maxSdk, requireAbi)
            && JvmtiSettings.isEnabled()
            && !JvmtiSettings.getBlockList().contains(DeviceInfo.getModel(context))
}
