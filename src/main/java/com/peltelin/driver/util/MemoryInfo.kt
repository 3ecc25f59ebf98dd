package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import com.didi.sdk.business.api.AppContextProvider

/**
 * Memory figures: what the app uses (KB) and what the device has free and in all (bytes).
 */
object MemoryInfo {
    /**
     * Debug.getPss is in KB, while the other two figures are in bytes.
     */
    @JvmStatic
    fun getConsumeMemory(): Long = Debug.getPss()

    @JvmStatic
    fun getAvailMemory(): Long = deviceMemory().availMem

    @JvmStatic
    fun getTotalMemory(): Long = deviceMemory().totalMem

    /**
     * A fresh snapshot per call, so available and total memory come from separate queries.
     */
    private fun deviceMemory(): ActivityManager.MemoryInfo {
        val am = AppContextProvider.getInstance().appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
    }
}
