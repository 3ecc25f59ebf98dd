package com.peltelin.driver

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.didi.sdk.business.api.messaging.DiPushManager
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.net.LocalBackend
import com.didi.sdk.foundation.passport.prefs.DriverInfo
import com.didi.sdk.foundation.passport.prefs.ImConfig
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.push.PushClient
import com.didi.sdk.foundation.storage.core.impl.LogSettings
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.other.privacy.PrivacyStore
import com.peltelin.driver.util.ParamKeys
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

/** Starting the app the way its next process start after the privacy agreement does. */
object TestApp {

    /** A port on this machine that refuses connections. */
    val closedPort: Int by lazy { ServerSocket(0).use { it.localPort } }

    /**
     * The app's full start, with its developer config pointing the server at [backend] and the push
     * connection at [pushPort] on this machine.
     */
    fun startAgreed(backend: LocalBackend, pushPort: Int = closedPort): DriverApplication {
        // Undone first, so the once-per-process setup runs again on this test's Application.
        newProcess()
        val app = DriverApplication.getInstance()
        // Written before initApplication, which reads it; one key=value per line.
        File(app.filesDir, ParamKeys.DEV_CONFIG_FILE).writeText(
            "${ParamKeys.API_URL}=${backend.url()}\n${ParamKeys.DRN_BUNDLE_URL}=${backend.url()}\n" +
                "${ParamKeys.PUSH_IP}=127.0.0.1\n${ParamKeys.PUSH_PORT_PARAM}=$pushPort\n"
        )
        // Android sets up the manifest's providers at the process start; Robolectric leaves them.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // Set before the init so the start runs as it does after the agreement.
        PrivacyStore.getInstance().setPrivacyAgreed(true)
        app.initApplication()
        // Runs the main-looper work the start posted.
        idle()
        return app
    }

    /**
     * Robolectric gives each test a new Application in the same JVM: the once-per-process
     * registrations are undone so that they are made on it again, as a new process does.
     */
    fun newProcess() {
        DiPushManager.getInstance().release()
        LogSettings.setConfig(null)
        for ((owner, field) in listOf(PushInitHelper to "initialized", PrivacyProtocolManager to "loginReceiverRegistered")) {
            owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.setBoolean(owner, false)
        }
        // The dialog of an earlier test's screen, never destroyed, would keep the turn.
        DialogManager::class.java.getDeclaredField("current").apply { isAccessible = true }.set(DialogManager.getInstance(), null)
        // Cleared so these stores are created again for the new Application.
        for (prefs in listOf(DriverInfo::class.java, ImConfig::class.java)) {
            prefs.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    /** A DMC push of [type] with [body] arriving over the push connection. */
    fun dmc(type: Int, body: String) = PushClient.getClient().receive(
        MsgType.kMsgTypeUnifyReq.value, UnifyReq.Builder().msg_type("$type").msg_body(body).build().toByteArray()
    )

    /**
     * Runs only work already due; the looper clock does not advance.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work from other threads posts back to it). */
    fun await(timeoutMs: Long = 5000, done: () -> Boolean) {
        // The deadline is wall-clock time, since other threads work in real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            // Checked before the deadline, so a condition met on the last turn still passes.
            if (done()) return
            // Throws IllegalStateException "timed out" once the deadline passes.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Gives other threads time to post their results.
            Thread.sleep(10)
        }
    }
}
