package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.api.toast.ToastConfig
import com.didi.sdk.business.api.toast.ToastStyle

object ToastInitHelper {
    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        // Configures the shared toast manager once with the application context and the KF toast style.
        ToastManager.getInstance().init(
            ToastConfig.Builder()
                .setApp(app)
                .setToastStyle(ToastStyle.KF)
                .build()
        )
    }
}
