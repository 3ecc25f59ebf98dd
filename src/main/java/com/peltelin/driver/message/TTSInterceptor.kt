/*
 * Decides whether a message center text-to-speech prompt is suppressed by checking device, serving
 * and online state in a fixed order.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.device.DeviceStateUtil

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {
    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        // The first match wins: blocked TTS always mutes, and while serving only emergency
        // messages pass. When online, nothing further mutes. Otherwise the device's TTS allowance
        // decides.
        return if (DeviceStateUtil.isTtsBlocked(AppContextProvider.getInstance().appContext)) true
        else if (ServingManager.getInstance().isServing() && !isEmergencyType) true
        else if (CarStatusManager.getInstance().isOnline()) false
        else (!DeviceStateUtil.isTtsAllowed(AppContextProvider.getInstance().appContext))
    }
}
