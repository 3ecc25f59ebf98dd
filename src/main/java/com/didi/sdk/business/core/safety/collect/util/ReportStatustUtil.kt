/*
 * Reads the current Wi-Fi, location and Bluetooth switch states and the location permissions,
 * turning each into an integer code, mostly the ToggleStatus values. Each function reads the state
 * again on every call, and the object keeps no state of its own.
 */
package com.didi.sdk.business.core.safety.collect.util

import android.bluetooth.BluetoothAdapter
import android.content.Context.WIFI_SERVICE
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.core.safety.collect.model.type.ToggleStatus
import com.didi.sdk.tools.utils.ktx.ContextUtils
import com.peltelin.driver.util.ServiceUtil

object ReportStatustUtil {

    /**
     * WIFI 开关以及是否可用(1:WIFi 开; 0:Wifi 关; 2:未知)
     */
    fun getWifiToggleStatus(): Int {
        val wifiManager =
            ServiceUtil.getService(ContextUtils.getContext().applicationContext, WIFI_SERVICE) as? WifiManager
        // If the service lookup gives null or something that is not a WifiManager, the as? cast
        // yields null and the result is UNKNOWN (2).
        return wifiManager?.run {
            if (isWifiEnabled) ToggleStatus.OPEN else ToggleStatus.CLOSE
        } ?: ToggleStatus.UNKNOWN
    }

    /**
     * 定位开关(1:开;0:关)
     */
    @Suppress("DEPRECATION")
    fun getLocateToggleStatus(): Int = if (LocationService.getInstance()
            .switchStatus == Settings.Secure.LOCATION_MODE_OFF
    ) {
        // Only LOCATION_MODE_OFF maps to CLOSE. Every other mode value counts as OPEN, so this
        // function never returns UNKNOWN.
        ToggleStatus.CLOSE
    } else {
        ToggleStatus.OPEN
    }

    /**
     * 蓝牙开关以及是否可用(1:蓝牙开;0:蓝牙关;2:未知)
     */
    fun getBluetoothToggleStatus(): Int =
        BluetoothAdapter.getDefaultAdapter()?.run {
            // A device without Bluetooth gets null from getDefaultAdapter, which gives UNKNOWN.
            if (isEnabled) ToggleStatus.OPEN else ToggleStatus.CLOSE
        } ?: ToggleStatus.UNKNOWN

    /**
     * 定位权限是否授予(1:已授权;0:未授权;)
     */
    fun getLocatePermsGrantStatus(): Int =
        (if (ContextCompat.checkSelfPermission(
                ContextUtils.getContext(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) == 0
        ) 1 else 0) and
            (if (ContextCompat.checkSelfPermission(
                    ContextUtils.getContext(),
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) != 0
            ) 0 else 1)

    /**
     * 蓝牙配对状态(1:已配对;0:未配对)
     */
    fun getBluetoothBondState(bondStateSystem: String? = null): Int {
        // Any value other than "bonded", including null and the default argument, returns 0.
        return when (bondStateSystem) {
            "bonded" -> 1
            "unbonded" -> 0
            else -> 0
        }
    }
}
