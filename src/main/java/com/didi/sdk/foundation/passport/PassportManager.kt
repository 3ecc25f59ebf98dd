package com.didi.sdk.foundation.passport

import android.content.BroadcastReceiver
import android.content.IntentFilter
import com.didi.sdk.business.api.AppContextProvider
import com.didi.unifylogin.api.LoginFacade

/**
 * Sign-in events for the app: receivers of the sign-in service's login and logout broadcasts.
 */
object PassportManager {
    @JvmStatic
    fun registerLoginReceiver(receiver: BroadcastReceiver) {
        // Registered on the application context, so the receiver outlives any activity and must be
        // unregistered on that same context.
        AppContextProvider.getInstance().appContext.registerReceiver(receiver, IntentFilter(LoginFacade.ACTION_LOGIN_SUCCESS))
    }

    @JvmStatic
    fun registerLogoutReceiver(receiver: BroadcastReceiver) {
        // Same context as the login receiver; unregister it there too.
        AppContextProvider.getInstance().appContext.registerReceiver(receiver, IntentFilter(LoginFacade.ACTION_LOGOUT_SUCCESS))
    }
}
