package com.didi.sdk.business.core.msg

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.onehybrid.container.WebActivity
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.serving.Serving
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.order.ServingProvider
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.modesettings.api.ModeSettings
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity
import com.didi.sdk.business.core.msg.msgbox.dispatch.MsgBoxJumpHelper
import com.didi.sdk.foundation.net.LocalBackend
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.TestApp
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Robolectric tests of the message box, message tap routing and spoken message pushes.
 */
@RunWith(RobolectricTestRunner::class)
class MsgCenterTest {
    private val backend = LocalBackend()
    private val app get() = DriverApplication.getInstance()
    private val audio get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Before
    fun start() {
        TestApp.startAgreed(backend)
    }

    @After
    fun stop() {
        // Serving and online state are process-wide, so they are reset here or they would carry
        // into the next test.
        ServingManager.getInstance().setServing(null)
        CarStatusManager.getInstance().setOnline(false)
        backend.stop()
    }

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    private fun msg(init: HomeMsg.() -> Unit) = HomeMsg().apply(init)

    @Test
    fun messageBoxDrawsEachCardByTheAppFactoryAndTracksIt() {
        // Card type 9 has no holder and is dropped. The list holds 4 items, and types 0–3 map to
        // the four holders checked below.
        backend.answer("dGetMsgList", """{"errno":0,"list":[{"mMsgId":"a","mCardType":0,"mTitle":"Rules"},
            {"mMsgId":"b","mCardType":1,"mTts":"Hi"},{"mMsgId":"x","mCardType":9},{"mMsgId":"c","mCardType":2},
            {"mMsgId":"d","mCardType":3,"mActionButton":{"mText":"Go","mType":7}}]}""")
        val box = Robolectric.buildActivity(MsgBoxActivity::class.java, Intent().putExtra("idx", "d")).setup().get()
        val list = box.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        TestApp.await { list.adapter!!.itemCount == 4 }
        // The RecyclerView has no parent layout pass here. Without this measure and layout, no
        // view holders exist to look up.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        val holders = (0..3).map { list.findViewHolderForAdapterPosition(it)!!.javaClass }
        assertEquals(listOf(TextHolder::class.java, SpeakerHolder::class.java, ImageHolder::class.java, ServiceNoticeHolder::class.java), holders)
        // The list is requested 20 items per page.
        assertEquals("20", backend.last("dGetMsgList").param("page_size"))
        assertTrue(OmegaSDK.events().any { it.key == "hh_msg_item_sw" && it.value["statistics_content"] == "a" })
    }

    @Test
    fun messageTapsRouteByTheirType() {
        // The device id is appended upper-cased as "t", so "ab-c1" becomes "t=AB-C1".
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "ab-c1")
        // Portal type 11 opens the person_info url from config, so config must be loaded first.
        backend.answer("dGetConfig/index", """{"errno":0,"data":{"person_info":{"url":"https://page.driver.example/me"}}}""")
        var loaded = false
        ConfigService.getInstance().load { loaded = true }
        TestApp.await { loaded }
        MsgBoxJumpHelper.handleClick(app, msg { mPortalType = 16; mPortalUrl = "https://page.driver.example/n"; mTitle = "Notice" }, 3)
        assertEquals("https://page.driver.example/n?t=AB-C1", nextStarted().dataString)
        MsgBoxJumpHelper.handleClick(app, msg { mActionButton = HomeMsg.Button().apply { mType = 7 } }, 1)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().action)
        MsgBoxJumpHelper.handleClick(app, msg { mPortalType = 11 }, 3)
        assertEquals("Personal information", nextStarted().getStringExtra(WebActivity.EXTRA_TITLE))
        // Type 8 opens its message by id, passed as "idx". It is started here from an activity, so
        // the activity's shadow records the start.
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        MsgBoxJumpHelper.handleClick(screen, msg { mPortalType = 8; mMsgId = "m7" }, 3)
        assertEquals("m7", shadowOf(screen).nextStartedActivity.getStringExtra("idx"))
        // Type 99 opens a chat keyed "orderId/travelId", taken from the extend value.
        MsgBoxJumpHelper.handleClick(app, msg { mPortalType = 99; mExtendValue = """{"orderId":"o1","travelId":"t1"}""" }, 3)
        assertEquals("o1/t1", Serving.getInstance().openedChats.last())
        val sessions = ModeSettings.getInstance().openedSessions
        // A bottom button of type 15 opens exactly one mode settings session.
        MsgBoxJumpHelper.handleClick(app, msg { mBottom = HomeMsg.Button().apply { mType = 15 } }, 2)
        assertEquals(sessions + 1, ModeSettings.getInstance().openedSessions)
    }

    @Test
    fun homeMessagePushSpeaksUnlessTheDeviceOrTheOrderStopsIt() {
        fun spoken(): List<String> = TTService.getInstance().tasks.map { String(it.voiceData) }
        // Expected: volume 5 speaks. Muted and offline is silent. Online speaks even while muted.
        // During an order only an emergency speaks, and never during a call. So the last three
        // spoken are "New rules", "Online", "Urgent".
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        TestApp.dmc(90000, """{"mMsgId":"m1","mTts":"New rules"}""")
        TestApp.idle()
        assertEquals("New rules", spoken().last())
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        TestApp.dmc(90000, """{"mTts":"Muted offline"}""")
        CarStatusManager.getInstance().setOnline(true)
        TestApp.dmc(90000, """{"mTts":"Online"}""")
        // Any ServingProvider set here counts as an order in progress. Every call on this proxy
        // returns null.
        ServingManager.getInstance().setServing(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServingProvider::class.java)) { _, _, _ -> null } as ServingProvider)
        TestApp.dmc(90000, """{"mTts":"During an order"}""")
        TestApp.dmc(90000, """{"mTts":"Urgent","mEmergency":true}""")
        audio.mode = AudioManager.MODE_IN_CALL
        TestApp.dmc(90000, """{"mTts":"In a call","mEmergency":true}""")
        TestApp.idle()
        assertEquals(listOf("New rules", "Online", "Urgent"), spoken().takeLast(3))
        // The audio mode is put back because the call state would otherwise carry into later
        // tests.
        audio.mode = AudioManager.MODE_NORMAL
    }

    @Test
    fun registerPushSwitchIsStoredForTheNextStart() {
        Apollo.setToggle("hhdriver_register_push_switch", true, emptyMap<String, Any>())
        assertTrue(KVStorageManager.getInstance().getStorage("register_push_switch").getBoolean("REGISTER_PUSH_PARAM", false))
    }
}
