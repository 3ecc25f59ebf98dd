package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.didi.sdk.business.api.AppContextProvider

/** Broadcasts inside this app: sent to its own package, received by its own receivers. */
object BroadcastHelper {
    /**
     * Read from the provider on each use and never kept here.
     */
    private val context: Context get() = AppContextProvider.getInstance().appContext

    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(intent.setPackage(context.packageName))
    }

    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Unit) {
        sendBroadcast(Intent(action).also(fill))
    }

    @JvmStatic
    fun sendAction(action: String) {
        sendBroadcast(Intent(action))
    }

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter().apply { actions.forEach(::addAction) }
        // RECEIVER_NOT_EXPORTED exists from Android 13 and stops other apps from sending to this
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        // Throws IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(receiver)
    }
}
