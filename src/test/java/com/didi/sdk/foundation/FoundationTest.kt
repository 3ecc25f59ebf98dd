package com.didi.sdk.foundation

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveObserver
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.foundation.map.time.TimeFormatter
import com.didi.sdk.foundation.passport.prefs.DriverInfo
import com.didi.sdk.foundation.passport.prefs.ImConfig
import com.didi.sdk.foundation.passport.validateidcard.ValidateIdCardBinding
import com.didi.sdk.foundation.permission.PermissionRequestFragment
import com.didi.sdk.foundation.permission.model.LocationClickModePermission
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.util.IdleWorker
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity
import com.didi.sdk.foundation.qrscan.camera3.PreviewCallbackHandler
import com.didi.sdk.foundation.tools.AccelerometerSensor
import com.didi.sdk.foundation.tools.AppUtil
import com.didi.sdk.foundation.tools.ScreenManager
import com.didi.sdk.foundation.net.LocalBackend
import com.didi.sdk.messagecenter.MessageCenterProvider
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.didi.unifylogin.api.LoginFacade
import com.didichuxing.foundation.service.ServiceLocator
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.TestApp
import com.peltelin.driver.app.DriverApplication
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    private val backend = LocalBackend()
    private val app get() = DriverApplication.getInstance()

    @Before
    fun start() {
        TestApp.startAgreed(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Wraps a protobuf payload in a PushMsg and delivers it as an app-push message. The id becomes
     * p_id, which the receipt echoes back.
     */
    private fun appPush(type: PushMessageType, payload: com.squareup.wire.Message, id: Long = 1) =
        PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value,
            PushMsg.Builder().p_id(id).type(type.value).payload(ByteString.of(*payload.toByteArray())).build().toByteArray())

    @Test
    fun durationReadsAsMinutesAndSeconds() {
        // 3725 s is 62 × 60 + 5. A negative duration is shown as zero.
        assertEquals("62 min 5 s", TimeFormatter.formatDuration(3725))
        assertEquals("0 min 0 s", TimeFormatter.formatDuration(-4))
    }

    @Test
    fun driverProfileAndImPrefsReadTheStoredValues() {
        // commit() writes synchronously, so the values exist before they are read below.
        app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit().putString("car_type", "suv").putInt("driver_role", 1).commit()
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit().putString("new_driver_id", "42").commit()
        LoginFacade.login(app, "13800000000", "u9", "t")
        assertEquals("suv", DriverInfo.getInstance(app).carType)
        assertEquals(1, DriverInfo.getInstance(app).driverRole)
        DriverInfo.getInstance(app).clearInfo()
        assertEquals(DriverInfo.DEFAULT_ROLE, DriverInfo.getInstance(app).driverRole)
        // The id is stored as the string "42" and read back as a Long.
        assertEquals(42L, ImConfig.getInstance(app).driverIdLong)
        assertEquals("u9", ImConfig.getInstance(app).uid)
    }

    @Test
    fun idCardScreenBindsItsViews() {
        val binding = ValidateIdCardBinding.inflate(LayoutInflater.from(app))
        assertEquals("Next", binding.tvNext.text.toString())
        assertSame(binding.etIdNum, binding.root.findViewById(com.didi.sdk.foundation.passport.R.id.et_id_num))
    }

    @Test
    fun permissionKindsRunTheirOwnRequestFlows() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = ServiceLocator.getService(PermissionServiceProvider::class.java).get()
        val heard = mutableListOf<String>()
        val callback = object : PermissionServiceProvider.RequestCallback {
            override fun onGranted(permission: PermissionServiceProvider.Permission) { heard.add("granted ${permission.getScene()}") }
            override fun onDenied(permission: PermissionServiceProvider.Permission) { heard.add("denied ${permission.getScene()}") }
        }
        // Feeds a result to the single request fragment. 0 is PERMISSION_GRANTED and -1 is
        // PERMISSION_DENIED.
        fun answer(granted: Boolean) {
            @Suppress("DEPRECATION")
            page.supportFragmentManager.fragments.filterIsInstance<PermissionRequestFragment>().single()
                .onRequestPermissionsResult(0, emptyArray(), intArrayOf(if (granted) 0 else -1))
            TestApp.idle()
        }
        fun dialog() = page.supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>().single()

        // The storage permission for QR scanning uses scene 1. A denial reports it and shows an
        // explanation dialog, and button 0 closes that dialog.
        service.requestPermission(page, service.sdCardPermission.onScanQrCode, callback)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(page).lastRequestedPermission.requestedPermissions.single())
        answer(false)
        assertEquals(listOf("denied 1"), heard)
        assertEquals("A permission is off", dialog().getTitleView()!!.text.toString())
        dialog().getButtonByIndex(0)!!.performClick()
        TestApp.idle()

        service.requestPermission(page, service.calendarPermission.default, callback)
        answer(true)
        assertEquals("granted 0", heard.last())
        assertTrue(page.supportFragmentManager.fragments.none { it is AbsDialogFragment })
        // The calendar permission is reported with kind 5.
        assertEquals(5, OmegaSDK.events().last { it.key == "hh_permission_result" }.value["kind"])
        service.requestPermission(page, service.calendarPermission.default, callback)
        answer(false)
        // After a denial, button 0 of the dialog reports denied, while button 1 opens the app's
        // settings page for a result.
        dialog().getButtonByIndex(0)!!.performClick()
        TestApp.idle()
        assertEquals("denied 0", heard.last())
        service.requestPermission(page, service.calendarPermission.default, callback)
        answer(false)
        dialog().getButtonByIndex(1)!!.performClick()
        TestApp.idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivityForResult.intent.action)
        val reported = OmegaSDK.events().size
        // A permission granted in settings and then returned through onActivityResult gives
        // exactly one result event, with kind 5 and granted 1.
        shadowOf(page.application).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        @Suppress("DEPRECATION")
        page.supportFragmentManager.fragments.filterIsInstance<PermissionRequestFragment>().single().onActivityResult(0, 0, null)
        assertEquals(listOf(5, 1), OmegaSDK.events().drop(reported).single { it.key == "hh_permission_result" }.value.let { listOf(it["kind"], it["granted"]) })

        TestApp.idle()
        val asked = OmegaSDK.events().size
        service.requestPermission(page, service.cameraPermission.onScanCode, callback)
        // The camera request shows its reason as a toast first and reports nothing until it is
        // answered.
        assertEquals("Why we ask\nThe permission is used only for this feature.", ShadowToast.getTextOfLatestToast())
        assertTrue(OmegaSDK.events().drop(asked).none { it.key == "hh_permission_result" })
        answer(false)
        dialog().getButtonByIndex(1)!!.performClick()
        TestApp.idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivityForResult.intent.action)

        // Location is already granted, so the click-mode request reports granted without a
        // fragment answer.
        shadowOf(page.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        service.requestPermission(page, LocationClickModePermission(), callback)
        assertEquals("granted 1", heard.last())
    }

    @Test
    fun pushTicketIsAskedAgainAfterAKickOffAndRetriedOnceOnAServerError() {
        // With errno 50000 the ticket is asked for twice, and the failure is reported once with
        // that errno.
        backend.answer("passport/login/v5/pushTicket", """{"errno":50000}""")
        val results = mutableListOf<Int>()
        val callback = object : PushConnStateListener.Callback {
            override fun onSuccess() { results.add(0) }
            override fun onFailure(errno: Int) { results.add(errno) }
        }
        PushFlavorConfig.addPushOnKickOffError(callback)
        TestApp.await { results.isNotEmpty() }
        assertEquals(listOf(50000), results)
        assertEquals(2, backend.calls().count { it.path.endsWith("pushTicket") })
        backend.answer("passport/login/v5/pushTicket", """{"errno":0}""")
        PushFlavorConfig.addPushOnKickOffError(callback)
        TestApp.await { results.size == 2 }
        assertEquals(0, results.last())
        val params = PushFlavorConfig.resolvePushIdUploadParams(mutableMapOf("p_id" to "1"))
        assertEquals("1", params["p_id"])
        // The given p_id is kept and more parameters are added.
        assertTrue(params.size > 1)
    }

    @Test
    fun kickOffAsksForATicketThenConnectsAgainOrStaysOffline() {
        // Port 0 gives a free local port for the push connection.
        java.net.ServerSocket(0).use { server ->
            val app = TestApp.startAgreed(backend, server.localPort)
            val push = PushClient.getClient()
            TestApp.await { push.isConnected }
            fun tickets() = backend.calls().count { it.path.endsWith("pushTicket") }
            backend.answer("passport/login/v5/pushTicket", """{"errno":0}""")
            // A kick-off drops the connection at once. A good ticket reconnects it.
            push.kickOff()
            assertFalse(push.isConnected)
            TestApp.await { tickets() == 1 && push.isConnected }
            // With errno 40001 the client stays offline and broadcasts the offline state. Only
            // broadcasts sent after this point are counted.
            backend.answer("passport/login/v5/pushTicket", """{"errno":40001}""")
            val sent = shadowOf(app).broadcastIntents.size
            push.kickOff()
            TestApp.await { shadowOf(app).broadcastIntents.drop(sent).any { it.action == com.didi.sdk.foundation.push.PushConstants.ACTION_LINK_STATE_OFFLINE } }
            TestApp.idle()
            assertEquals(2, tickets())
            assertFalse(push.isConnected)
        }
    }

    @Test
    fun appPushIsAcknowledgedAndRoutedByItsType() {
        val outcomes = mutableListOf<String>()
        BroadOrderManager.getInstance().getStriveResultDispatcher().registerListener(object : BroadOrderStriveObserver.Listener {
            override fun onStriveTimeout(result: BroadOrderStriveResult) {}
            override fun onStriveRejected(result: BroadOrderStriveResult) {}
            override fun onStriveFailed(result: BroadOrderStriveResult) { outcomes.add("failed ${result.orderID}") }
            override fun onStriveSucceeded(result: BroadOrderStriveResult) {}
            override fun onOrderCancelled(result: BroadOrderResultCancelled) {}
            override fun onOrderRemoved(oid: String) {}
        })
        appPush(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq, OspreyOrderStriveFailReq.Builder().oid("o5").build(), id = 77)
        appPush(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, DriverNewOrderComingReq.Builder().oid("o6").tts("New order").build())
        assertEquals(listOf("failed o5"), outcomes)
        assertEquals("New order", String(TTService.getInstance().tasks.last().voiceData))
        TestApp.await { backend.calls().any { it.path.endsWith("server/msgmonitor/update") } }
        val receipt = backend.calls().first { it.path.endsWith("server/msgmonitor/update") }
        // The receipt is a GET that carries the push id 77 as p_id and state 3.
        assertEquals(listOf("GET", "77", "3"), listOf(receipt.method, receipt.param("p_id"), receipt.param("state")))
    }

    @Test
    fun idleTaskRunsOnceWhenTheMainThreadRests() {
        var runs = 0
        // The task runs once, only after the main looper is idle and its delay has passed. The
        // count is 0 before and 1 after 6 s.
        IdleWorker(object : IdleWorker.Task {
            override fun execute() { runs++ }
        }).start()
        assertEquals(0, runs)
        TestApp.idle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        assertEquals(1, runs)
        // Stopping right after starting cancels the task, so the count stays 1.
        val stopped = IdleWorker(object : IdleWorker.Task {
            override fun execute() { runs++ }
        }).apply { start(); stop() }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        assertEquals(1, runs)
    }

    @Test
    fun messageCentreKnowsTheSignedInDriver() {
        val provider = MessageCenterProvider.getInstalled()!!
        // Before login the phone number is an empty string.
        assertEquals("", provider.phoneNumber)
        LoginFacade.login(app, "13800000000", "u1", "ticket-1")
        assertEquals("13800000000", provider.phoneNumber)
        assertEquals("ticket-1", provider.sessionId)
    }

    @Test
    fun scanScreenKeepsCameraStateAndHandsOnOneFrame() {
        // The saved camera id and zoom are restored and written back by saveState, together with
        // the focus distance.
        val saved = Bundle().apply { putInt("cameraId", 1); putInt("zoom_factor", 3) }
        val scan = Robolectric.buildActivity(CaptureExtendActivity::class.java).create(saved).get()
        val controller = scan.controller
        assertEquals(1, controller.cameraId)
        controller.setFocusDistance(2.5f)
        controller.handleFocusResult(true, false)
        assertTrue(controller.previewUi.focusRunning)
        controller.setUiVisible(false)
        assertEquals(View.GONE, controller.previewUi.visibility)
        val out = Bundle().also(controller::saveState)
        assertEquals(listOf(1, 3), listOf(out.getInt("cameraId"), out.getInt("zoom_factor")))
        assertEquals(2.5f, out.getFloat("focus_distance"))

        val frames = mutableListOf<Any?>()
        val handler = Handler(Looper.getMainLooper()) { m: Message -> frames.add(m.obj); true }
        val frameHandler = PreviewCallbackHandler()
        frameHandler.setHandler(handler, 1)
        // Two frames arrive but only one message is posted to the handler.
        frameHandler.onPreviewFrame(byteArrayOf(9), null)
        frameHandler.onPreviewFrame(byteArrayOf(8), null)
        TestApp.idle()
        assertEquals(1, frames.size)
    }

    @Test
    fun motionAndPressureAreSampledFromTheSensors() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accel)
        AccelerometerSensor.getInstance().start()
        TestApp.await { shadowOf(sensors).listeners.isNotEmpty() }
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accel).setValues(floatArrayOf(1f, 2f, 9.8f)).build())
        assertEquals(9.8f, AccelerometerSensor.getInstance().accelZ)
        AccelerometerSensor.getInstance().stop()
        assertFalse(AccelerometerSensor.getInstance().isRunning)
        // A stop that comes before the worker registers: the worker then registers nothing.
        val lock = AccelerometerSensor::class.java.getDeclaredField("lock").apply { isAccessible = true }
            .get(AccelerometerSensor.getInstance()) as java.util.concurrent.locks.ReentrantLock
        // Holding the private lock keeps the start worker blocked. The loop waits until it is
        // queued, so stop() is sure to run first.
        lock.lock()
        AccelerometerSensor.getInstance().start()
        while (!lock.hasQueuedThreads()) Thread.sleep(1)
        AccelerometerSensor.getInstance().stop()
        lock.unlock()
        // Taking the lock once more waits until the worker has released it. After that, nothing
        // may be registered.
        lock.lock()
        lock.unlock()
        assertFalse(AccelerometerSensor.getInstance().isRunning)
        assertTrue(shadowOf(sensors).listeners.isEmpty())
    }

    @Test
    fun screenStaysOnWhileAnyHolderNeedsIt() {
        val screen = ScreenManager.getInstance()
        // The wake lock stays held while any id holds it: releasing 1 keeps it held, and releasing
        // 2 frees it.
        screen.acquireWakeLock(1)
        screen.acquireWakeLock(2)
        screen.releaseWakeLock(1)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        screen.releaseWakeLock(2)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScreenManager.showWhenLocked(page)
        assertTrue(page.window.attributes.flags and WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED != 0)
        // With the screen off, these calls run without any assertion, so the test only checks that
        // they do not throw.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).turnScreenOn(false)
        screen.dismissKeyguardIfOff()
        AppUtil.bringAppForegroundIfNot()
    }
}
