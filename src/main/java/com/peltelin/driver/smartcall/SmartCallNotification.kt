package com.peltelin.driver.smartcall

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.smartcall.api.SmartCallManager
import com.didi.sdk.business.core.smartcall.api.config.IOpenNotification
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.AppUtil
import com.google.gson.Gson
import com.peltelin.driver.R

/**
 * The security call while the app is behind: a notification with the call view's text. Tapping it
 * (this receiver, named in the manifest) brings the app to the front and shows the call view.
 */
class SmartCallNotification : BroadcastReceiver(), IOpenNotification {

    /**
     * Always returns true. Creating the channel on every call is fine, because recreating an
     * existing channel keeps its importance.
     */
    override fun openNotification(entity: SecurityCallEntity): Boolean {
        val app = AppContextProvider.getInstance().appContext
        val manager = NotificationManagerCompat.from(app)
        manager.createNotificationChannel(NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName(app.getString(R.string.smart_call_title)).build())
        // The whole entity travels in the intent as JSON, since the receiver has nothing else to
        // go on. With request code 0 and FLAG_UPDATE_CURRENT, a newer call replaces the extra of a
        // tap still pending.
        val tap = PendingIntent.getBroadcast(app, 0,
            Intent(app, SmartCallNotification::class.java).putExtra(EXTRA_CALL, Gson().toJson(entity)),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The id is fixed, so a new call replaces the shown notification rather than adding
        // another.
        manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(app, CHANNEL)
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(app.getString(R.string.smart_call_title))
            .setContentText(app.getString(R.string.smart_call_message, entity.oid.orEmpty()))
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build())
        return true
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra parses to null and stops here, before the app is brought forward.
        val entity = Gson().fromJson(intent.getStringExtra(EXTRA_CALL), SecurityCallEntity::class.java) ?: return
        AppUtil.bringAppForegroundIfNot()
        val screen = AppContextProvider.getInstance().topActivity
        // With no activity in front, the call cannot be shown, so it is finished at once.
        if (screen == null) {
            SmartCallManager.getInstance().onCallFinished(entity)
            return
        }
        // The call view comes once the screen is in front again (at once if it already is).
        screen.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The observer removes itself on the first resume or destroy, so the view is shown
                // at most once. A screen destroyed first finishes the call instead of leaving it
                // open.
                if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    if (event == Lifecycle.Event.ON_RESUME) SmartCallView().createSmartCallView(entity)
                    else SmartCallManager.getInstance().onCallFinished(entity)
                }
            }
        })
    }

    private companion object {
        const val CHANNEL = "smart_call"
        const val NOTIFICATION_ID = 990005
        const val EXTRA_CALL = "security_call"
    }
}
