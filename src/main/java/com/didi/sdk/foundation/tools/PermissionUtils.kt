package com.didi.sdk.foundation.tools

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextProvider

/**
 * Runtime permission checks.
 */
object PermissionUtils {
    /** Whether the app may place phone calls. */
    @JvmStatic
    fun hasPermission(): Boolean = ContextCompat.checkSelfPermission(
        AppContextProvider.getInstance().appContext, Manifest.permission.CALL_PHONE
    ) == PackageManager.PERMISSION_GRANTED
}
