package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.AppContextProvider

/** Pushes outside the app: whether the app may post notifications. */
object OutPushTool {
    /**
     * False when the user has turned off this app's notifications.
     */
    @JvmStatic
    fun isAllowOutPush(): Boolean =
        NotificationManagerCompat.from(AppContextProvider.getInstance().appContext).areNotificationsEnabled()
}
