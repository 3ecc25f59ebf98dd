package com.peltelin.driver

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import com.didi.sdk.business.api.DRNEngine
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.ToggleConfigs
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.LocalBackend
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.push.PushClient
import com.didi.unifylogin.api.LoginActivity
import com.didi.unifylogin.api.LoginFacade
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import com.peltelin.driver.launcher.LauncherActivity
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import com.peltelin.driver.other.privacy.PrivacyProtocolManager.LocalStorage
import com.peltelin.driver.util.Base64Codec
import com.peltelin.driver.util.KeyboardUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    private val backend = LocalBackend()
    /**
     * Read on each use, because each test has a new Application.
     */
    private val app get() = DriverApplication.getInstance()

    @After
    fun stop() = backend.stop()

    /**
     * Takes the next started activity from the queue; each call consumes one, and null means none.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun guestBrowsesTheProtocolPageAndGoesOnToLogin() {
        // No agreed start in this test, so the application init has not run.
        assertFalse(PrivacyProtocolManager.shouldInitApplication())
        PrivacyProtocolManager.saveLauncherSetupPage(LocalStorage.LAUNCHER_SETUP_PAGE_HOME)
        // Without the agreement, a saved HOME page becomes BROWSE when the launcher opens.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals(LocalStorage.LAUNCHER_SETUP_PAGE_BROWSE, PrivacyProtocolManager.getLauncherSetupPage())
        // Login from the browse page stores LOGIN and opens the login screen.
        launcher.findViewById<Button>(R.id.login_button).performClick()
        assertEquals(LocalStorage.LAUNCHER_SETUP_PAGE_LOGIN, PrivacyProtocolManager.getLauncherSetupPage())
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun signedDriverAgreesToThePrivacyDialogThenReachesHome() {
        TestApp.startAgreed(backend)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals(LocalStorage.LAUNCHER_SETUP_PAGE_PRIVACY_DIALOG, PrivacyProtocolManager.getLauncherSetupPage())
        // The privacy dialog is committed through the main looper, so it is idled before the
        // lookup.
        TestApp.idle()
        val dialog = launcher.supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>().single()
        // Button 1 is the one that leads on to MainActivity.
        dialog.getButtonByIndex(1)!!.performClick()
        assertEquals(MainActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun loginAndLogoutBroadcastsMoveTheLauncherFlag() {
        TestApp.startAgreed(backend)
        // The login receiver is registered here; newProcess clears its flag so each test registers
        // it again.
        PrivacyProtocolManager.observeLoginState()
        LoginFacade.login(app, "139", "u139", "tk")
        TestApp.idle()
        // A login stores page 4 and restarts the launcher.
        assertEquals(4, PrivacyProtocolManager.getLauncherSetupPage())
        assertEquals(LauncherActivity::class.java.name, started().component!!.className)
        LoginFacade.logout(app, 1)
        TestApp.idle()
        // A logout stores HOME and opens the login screen.
        assertEquals(LocalStorage.LAUNCHER_SETUP_PAGE_HOME, PrivacyProtocolManager.getLauncherSetupPage())
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun loginPageSignsInTheGivenNumber() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val root = login.window.decorView
        // The login screen has exactly one text field and one button; `single` fails otherwise.
        val phone = root.findViewsByType(EditText::class.java).single()
        phone.setText("13800000000")
        root.findViewsByType(Button::class.java).single().performClick()
        assertEquals("13800000000", DriverInfoService.getInstance().phone)
        assertTrue(DriverInfoService.getInstance().isLogin)
    }

    @Test
    fun privacyPageLinksOpenTheBrowserOrTheLogin() {
        TestApp.startAgreed(backend)
        val handler = PrivacyProtocolManager.webHandler
        // The uri parameter is URL-decoded and opened with ACTION_VIEW; true means the link was
        // taken.
        assertTrue(handler.handleUrlLoading(app, "openbrowse://x?uri=https%3A%2F%2Fpage.driver.example%2Fp"))
        val browser = started()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://page.driver.example/p"), browser.data)
        // A uri that decodes to a blank is not taken.
        assertFalse(handler.handleUrlLoading(app, "openbrowse://x?uri=%20"))
        // Plain web links are not taken.
        assertFalse(handler.handleUrlLoading(app, "https://page.driver.example/q"))
        LoginFacade.login(app, "1", "u1", "t")
        assertTrue(handler.handleUrlLoading(app, "driver://login"))
        assertFalse(DriverInfoService.getInstance().isLogin)
    }

    @Test
    fun togglesRefreshWhenTheDriverChanges() {
        TestApp.startAgreed(backend)
        var heard = 0
        ToggleConfigs.getInstance().addListener("any_toggle") { heard++ }
        LoginFacade.login(app, "2", "u2", "t2")
        // The login refreshes toggles, which calls the listener at least once.
        assertTrue(heard > 0)
        val refreshed = heard
        Apollo.setToggle("any_toggle", true, null)
        // Setting the toggle afterwards calls the listener exactly once more.
        assertEquals(refreshed + 1, heard)
        assertTrue(ToggleConfigs.getInstance().getToggle("any_toggle").allow())
    }

    @Test
    fun configIsFetchedAtStartAndGivesServerTime() {
        // Answered before the start, because the start fetches the config.
        backend.answer("dGetConfig/index", """{"errno":0,"data":{"server_time":1234,"person_info":{"url":"https://page.driver.example/me"}}}""")
        TestApp.startAgreed(backend)
        TestApp.await { com.didi.sdk.business.api.ConfigService.getInstance().personInfo.url != null }
        assertEquals("https://page.driver.example/me", com.didi.sdk.business.api.ConfigService.getInstance().personInfo.url)
        // server_time is given in seconds.
        assertEquals(1234, com.didi.sdk.business.api.ConfigService.getInstance().serverTime.currentTimeInSeconds)
    }

    @Test
    fun servicesGetTheirSetUpAtStart() {
        TestApp.startAgreed(backend)
        LoginFacade.login(app, "3", "u3", "t3")
        val drn = DRNEngine.getInstance().config
        // The common params carry the uid of the driver now logged in.
        assertEquals("u3", drn.params.commonParams.get()["uid"])
        assertTrue(drn.params.emptyParams.get().isEmpty())
    }

    @Test
    fun cityIsLookedUpWhileOnLineAndRetried() {
        // Toggle, location and online state are set before the start, which starts the lookup.
        Apollo.setToggle("hh_driver_update_city_id_config", true, mapOf("time_interval" to 2, "retry_count" to 1))
        DIDILocationManager.getInstance(app).setLocation(30.5, 114.3)
        CarStatusManager.getInstance().setOnline(true)
        TestApp.startAgreed(backend)
        // With retry_count 1, the first lookup and one retry happen before any answer is set.
        TestApp.await { backend.calls().count { it.path.endsWith("dGeoReverse/index") } == 2 }
        backend.answer("dGeoReverse/index", """{"errno":0,"data":{"city_id":17,"city_name":"Wuhan"}}""")
        TestApp.await {
            // Each turn advances two minutes of looper time so the next lookup at time_interval
            // comes due.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
            LocationService.getInstance().cityId == 17
        }
        // The latitude is sent as text, "30.5".
        assertEquals("30.5", backend.last("dGeoReverse/index").param("lat"))
        assertEquals("Wuhan", LocationService.getInstance().cityName)
    }

    @Test
    fun securityCallWithoutCallPermissionIsReported() {
        TestApp.startAgreed(backend)
        val req = UnifyReq.Builder().msg_type("990005").msg_body("""{"phone_id":"p1","phone_type":1,"oid":"o9"}""").build()
        // Delivered as a push over the push connection; without CALL_PHONE the call is reported
        // with status 3.
        PushClient.getClient().receive(MsgType.kMsgTypeUnifyReq.value, req.toByteArray())
        TestApp.await { backend.last("dUploadCallStatus") != null }
        val call = backend.last("dUploadCallStatus")
        assertEquals("p1", call.param("phone_id"))
        assertEquals("3", call.param("status"))
        assertEquals("o9", call.param("oid"))
    }

    @Test
    fun securityCallIsADialogInFrontAndANotificationBehind() {
        TestApp.startAgreed(backend)
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        // Reported statuses in order, as "oid:status".
        fun statuses() = backend.calls().filter { it.path.endsWith("dUploadCallStatus") }.map { it.param("oid") + ":" + it.param("status") }
        fun callDialog(screen: androidx.fragment.app.FragmentActivity) = screen.supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>().single()
        val screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        TestApp.dmc(990005, """{"phone_id":"p1","phone_type":1,"oid":"o9"}""")
        // Showing the dialog reports status 1.
        TestApp.await { statuses() == listOf("o9:1") }
        assertTrue(callDialog(screen.get()).getMsgView()!!.text.contains("o9"))
        // Waits to show that no further status follows on its own.
        Thread.sleep(200)
        TestApp.idle()
        assertEquals(listOf("o9:1"), statuses())
        // Button 0 reports status 2.
        callDialog(screen.get()).getButtonByIndex(0)!!.performClick()
        TestApp.await { statuses() == listOf("o9:1", "o9:2") }

        // With the screen in the background, the next call is posted as a notification instead of
        // a dialog.
        screen.pause().stop()
        TestApp.dmc(990005, """{"phone_id":"p2","phone_type":1,"oid":"o10"}""")
        TestApp.await { statuses().size == 3 }
        val posted = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertTrue(shadowOf(posted).contentText.contains("o10"))
        // Opening the notification and resuming the screen shows that call's dialog.
        posted.contentIntent.send()
        TestApp.idle()
        screen.restart().resume()
        TestApp.idle()
        assertTrue(callDialog(screen.get()).getMsgView()!!.text.contains("o10"))
    }

    @Test
    fun signAgreementIsRequestedForTheScene() {
        backend.answer("dSignAgreement/index", """{"errno":0}""")
        TestApp.startAgreed(backend)
        var result: BaseNetResponse? = null
        // Blocks until the call returns; the response can arrive later, hence the await.
        runBlocking {
            SignAgreementBiz.requestSignAgreement("trip", "doc7", object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    result = response
                }
            })
        }
        TestApp.await { result != null }
        assertEquals("doc7", backend.last("dSignAgreement/index").param("doc_id"))
    }

    @Test
    fun backgroundProcessSurvivesWhileTooYoungOrServing() {
        // min_time is 600_000 and the process has just started, so the kill is cancelled and
        // logged.
        Apollo.setToggle("kfdriver_auto_kill_process", true, mapOf("min_time" to 600_000))
        TestApp.startAgreed(backend)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.destroy()
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("cancel for limit of minTime") })
    }

    @Test
    fun logLinesAndCrashesGoToTheAppsFiles() {
        val app = TestApp.startAgreed(backend)
        com.didi.sdk.business.api.ApiLogHelper.getInstance().log("Trip", "order taken")
        // Lines go to files/logs/default.log in the form "I/Tag: message".
        assertTrue(java.io.File(app.filesDir, "logs/default.log").readText().contains("I/Trip: order taken"))
        // The crash handler from the API config writes the message to last_crash.txt.
        com.didi.sdk.business.api.ApiFactory.getInstance().createConfig(app)!!.crashHandler.onCrash(IllegalStateException("boom"))
        assertTrue(java.io.File(app.filesDir, "last_crash.txt").readText().contains("boom"))
    }

    @Test
    fun keyboardShowsAndHidesOnTouch() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The field is the whole content view so it can take focus.
        val field = EditText(home).also { home.setContentView(it) }
        KeyboardUtils.showKeyboard(field)
        val ime = shadowOf(home.getSystemService(android.view.inputmethod.InputMethodManager::class.java))
        assertTrue(ime.isSoftInputVisible)
        KeyboardUtils.hideKeyboardOnTouch(field)
        // Once hideKeyboardOnTouch is set, a touch down on the field hides the keyboard.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertFalse(ime.isSoftInputVisible)
    }

    @Test
    fun base64RoundTripsAndRejectsBadText() {
        // Non-ASCII text checks that every byte value survives.
        val bytes = "中华人民共和国".toByteArray()
        assertArrayEquals(bytes, Base64Codec.decode(Base64Codec.encode(bytes)))
        // Padding is accepted: "QUI=" gives 65 and 66.
        assertArrayEquals(byteArrayOf(65, 66), Base64Codec.decode("QUI="))
        // A character outside the alphabet gives null instead of an exception.
        assertNull(Base64Codec.decode("QQ中="))
    }
}

/**
 * Depth first in child order; a matching view is returned without searching its children.
 */
private fun <T : android.view.View> android.view.View.findViewsByType(type: Class<T>): List<T> =
    if (type.isInstance(this)) listOf(type.cast(this)!!)
    else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsByType(type) } } ?: emptyList()
