package com.didi.sdk.business.core

import android.view.Gravity
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.didi.onehybrid.container.WebActivity
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.dmc.DmcMessage
import com.didi.sdk.business.api.messaging.DmcDiPushListener
import com.didi.sdk.business.core.assistantwindow.AssistantWindowOmegaUtil
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager
import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo
import com.didi.sdk.business.core.broadorder.view.apollo.BroadOrderResultApollo
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.business.core.dispatch.component.EnvelopeDialogFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils
import com.didi.sdk.business.core.dispatch.util.DispatchOmegaUtil
import com.didi.sdk.business.core.modesettings.api.modeconstants.ModeRefreshError
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.core.orderselector.FlavorConfig
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.widgets.grabfail.OrderGrabFailDialog
import com.didi.sdk.business.core.setting.pageomega.PageOmegaControl
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.foundation.net.LocalBackend
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.Gson
import com.peltelin.driver.MainActivity
import com.peltelin.driver.TestApp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Robolectric tests of the driver business core. Each test starts the app against its own local
 * backend and one main screen.
 */
@RunWith(RobolectricTestRunner::class)
class DriverBusinessTest {
    private val backend = LocalBackend()
    private val screen = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var home: MainActivity

    @Before
    fun start() {
        // This runs before setup(), so the activity is created on an app that is already started
        // and pointed at this backend.
        TestApp.startAgreed(backend)
        home = screen.setup().get()
    }

    @After
    fun stop() {
        // One test destroys the screen itself. This check keeps teardown from destroying it a
        // second time.
        if (!home.isDestroyed) screen.destroy()
        backend.stop()
    }

    /**
     * Only dialogs attached to this activity's fragment manager are counted.
     */
    private fun dialogs() = home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /**
     * Takes the latest report with this key, so an earlier send of the same event cannot satisfy
     * the assertion.
     */
    private fun event(name: String) = OmegaSDK.events().last { it.key == name }.value

    @Test
    fun orderBoomStatusFollowsTheServerClockThroughTheWindow() {
        // The manager reads the server clock from config, so config must be answered and loaded
        // before the manager exists.
        backend.answer("dGetConfig/index", """{"errno":0,"data":{"server_time":10000}}""")
        var loaded = false
        ConfigService.getInstance().load { loaded = true }
        // load() answers through a callback, so the test waits for it rather than reading config
        // straight away.
        TestApp.await { loaded }
        val statuses = mutableListOf<Int>()
        val manager = OrderBoomManager(object : OrderBoomManager.OnOrderBoomStatusChangeListener {
            override fun onChanged(status: Int) {
                statuses.add(status)
            }
        })
        // Worked numbers: the clock starts at 10000 and the window runs 10120–10300 with 60 ahead.
        // The expected statuses are -1 at 10000, 0 at 10060 (60 before the start), 1 at 10120 and
        // -1 again at 10300.
        val conf = OrderBoomConf(60, listOf(OrderBoomConf.BoomRange(10120, 10300)))
        manager.refreshConfig(conf)
        // Lets refreshConfig post its first status (-1) before the clock is moved.
        TestApp.idle()
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // The three steps (60, 60, 180 seconds) land exactly on 10060, 10120 and 10300.
        looper.idleFor(Duration.ofSeconds(60))
        looper.idleFor(Duration.ofSeconds(60))
        looper.idleFor(Duration.ofSeconds(180))
        assertEquals(listOf(-1, 0, 1, -1), statuses)
        // An equal config at the same clock must not report the unchanged status again, so the
        // list stays at four.
        manager.refreshConfig(conf.copy())
        TestApp.idle()
        assertEquals(4, statuses.size)
    }

    @Test
    fun dockAndDispatchAnalyticsCarryTheirParameters() {
        AssistantWindowOmegaUtil.reportDockSwitch("home", "open", "boom")
        AssistantWindowOmegaUtil.reportDockCheck("home", "closed", "")
        assertEquals("boom", event("hh_dri_dock_sw")["dock_status_sub"])
        assertEquals("closed", event("hh_dri_dock_ck")["dock_status"])
        // The current dispatch arguments are an empty string and null. Both must be left out of
        // the event, not sent as blank values.
        DispatchOmegaUtil.hh_receive_msg_sw("d1", 2, 1, "", null)
        val sent = event("hh_receive_msg_sw")
        assertEquals("d1", sent["dispatch_id"])
        assertFalse(sent.containsKey("current_dispatch_id") || sent.containsKey("current_dispatch_status"))
    }

    @Test
    fun broadcastOrderTogglesGiveCacheLifetimeAndTrackingGate() {
        // With the toggle off the lifetime is one hour (3,600,000 ms). With 120 seconds set it
        // becomes 120 × 1000 = 120,000 ms.
        assertEquals(3_600_000L, BroadCacheApollo.getCacheExpireTimeMs())
        Apollo.setToggle("kfdriver_broadorder_cache", true, mapOf("cache_expire_time_second" to 120))
        assertEquals(120_000L, BroadCacheApollo.getCacheExpireTimeMs())
        // Result tracking stays off until its toggle is on.
        assertFalse(BroadOrderResultApollo.allowTrack())
        Apollo.setToggle("hhdriver_broadorder_result_notify_perf_track", true, emptyMap<String, Any>())
        assertTrue(BroadOrderResultApollo.allowTrack())
    }

    @Test
    fun carStatusInterceptShowsDialogPageOrFaceCheck() {
        fun model(json: String) = Gson().fromJson(json, InterceptModel::class.java)
        val manager = CarStatusManager.getInstance()
        // Type 2 shows a dialog built from dialog_info. The source set on the param is reported as
        // "source" in hh_popup_sw.
        assertTrue(manager.intercept(InterceptParam.build({ it.setSource(3) }, model("""{"type":2,"dialog_info":{"title":"Account paused"}}"""))))
        TestApp.idle()
        assertEquals("Account paused", dialogs().filterIsInstance<AbsDialogFragment>().single().getTitleView()!!.text.toString())
        assertEquals(3, event("hh_popup_sw")["source"])
        // Type 4 opens its interrupt_url in WebActivity. Without a url the intercept is refused
        // (false) and nothing opens.
        assertTrue(manager.intercept(InterceptParam.build({}, model("""{"type":4,"other_data":{"interrupt_url":"https://page.driver.example/why"}}"""))))
        assertEquals(WebActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(manager.intercept(InterceptParam.build({}, model("""{"type":4,"other_data":{}}"""))))
        var passed: Boolean? = null
        val face = InterceptParam.build({ it.setCallback(object : IDiFaceVerifyResultCallback {
            override fun onResult(success: Boolean) {
                passed = success
            }
        }) }, model("""{"type":5,"other_data":{"face_session":"s1"}}"""))
        // Type 5 starts face verification with biz code 80000. The result given to finish()
        // reaches the param's callback unchanged.
        assertTrue(manager.intercept(face))
        assertEquals(80000, FaceVerifyServiceProvider.getInstance().pending.bizCode)
        FaceVerifyServiceProvider.getInstance().finish(true)
        assertEquals(true, passed)
        // An unhandled type and a null param both return false.
        assertFalse(manager.intercept(InterceptParam.build({}, model("""{"type":6}"""))))
        assertFalse(manager.intercept(null))
        // Once the screen is gone, even a dialog intercept returns false.
        screen.pause().stop().destroy()
        assertFalse(manager.intercept(InterceptParam.build({}, model("""{"type":2,"dialog_info":{"title":"Account paused"}}"""))))
    }

    @Test
    fun dispatchPushDialogsGetADefaultButtonAndSkipEmptyEnvelopes() {
        val listener = object : DmcDiPushListener<DispatchDmcData.Data> {
            override fun onReceived(dmcMsg: DmcMessage<DispatchDmcData.Data>) {}
            override fun getTargetMsgTypes() = intArrayOf(0)
        }
        fun hook(json: String) = DispatchDialogUtils.getDmcHookInfo(DmcMessage(JSONObject(json), listener))
        // hook_info is a JSON string nested inside JSON. When it does not parse, the result is
        // null rather than an error.
        assertNull(hook("""{"hook_info":"{bad"}"""))
        val info = hook("""{"hook_info":"{\"dialog_info\":{\"title\":\"Order moved\",\"button\":[]}}"}""")!!
        DispatchDialogUtils.showCommonDialog(home, info)
        TestApp.idle()
        // An empty button list is given a single default "Got it" button.
        assertEquals("Got it", info.button.single().text)
        // The button is set twice, with countdowns of 3 and 5. showTime comes out as 5 × 1000 =
        // 5000 ms, not 3000.
        val twoButtons = DialogInfo.Builder().setTitle("T").setPositiveButton(DialogButtonInfo().apply { btnCountDown = 3 })
            .setPositiveButton(DialogButtonInfo().apply { btnCountDown = 5 }).build()
        DispatchDialogUtils.showCommonDialog(home, twoButtons)
        assertEquals(5000, twoButtons.showTime)
        // Neither a null nor an empty PopInfo may show an envelope dialog.
        DispatchDialogUtils.showEnvelopeDialog(home.supportFragmentManager, home, null)
        DispatchDialogUtils.showEnvelopeDialog(home.supportFragmentManager, home, DispatchDmcData.PopInfo())
        TestApp.idle()
        assertTrue(dialogs().none { it is EnvelopeDialogFragment })
    }

    @Test
    fun modeSettingsTextsSwitchAndCountyChoice() {
        assertEquals("网络请求异常", ModeRefreshError.convertToMsg(ModeRefreshError.HTTP_ERROR))
        // An unknown code such as 0 falls back to the generic message.
        assertEquals("其他异常", ModeRefreshError.convertToMsg(0))
        Apollo.setToggle("hhdriver_mode_setting_control", true, emptyMap<String, Any>())
        // Turning the toggle on writes its flag to KV storage.
        assertTrue(KVStorageManager.getInstance().getStorage("mode_setting_control").getBoolean("MODE_SETTING_CONTROL", false))
        val order = Gson().fromJson("""{"setting_items":{"county_region":{"is_open":1,"county_info":{}}}}""", CountyOrder::class.java)
        // The entry with no id and an empty desc is dropped. The remaining descs are joined with
        // "、", giving "A、B".
        order.updateCountyInfoByH5("""{"county_order_info":{"market_county_info":{"county_desc":"North"},
            "county_region_list":[{"county_id":"1","county_desc":"A"},{"county_desc":""},{"county_id":"2","county_desc":"B"}]}}""")
        val region = order.settingItems!!.countyRegion!!
        assertEquals("Also take orders in North", region.getOpenButtonDescResult())
        assertEquals("Chosen: A、B", region.countyInfo!!.getChooseCountyDescResult())
        assertTrue(order.getSubmitSelectCountyValues().contains("\"county_id\":\"2\""))
        assertTrue(order.getH5CallbackCountyInfoJson().startsWith("{\"county_order_info\""))
        // When the county region is closed (is_open 0), nothing is submitted: the result is an
        // empty string.
        assertEquals("", Gson().fromJson("""{"setting_items":{"county_region":{"is_open":0}}}""", CountyOrder::class.java).getSubmitSelectCountyValues())
    }

    @Test
    fun interceptDialogHandsItsContentAreaToTheCaller() {
        // The message is given, but it is hidden once the caller fills the content area; that area
        // keeps a top margin of 0.
        val dialog = InterceptDialogWithCheckBox(DialogInfo.Builder().setTitle("Leave mode?").setMessage("hidden")
            .setPositiveButton(DialogButtonInfo.Builder().setText("OK").build()).build())
        // The callback receives the dialog after its views exist, so views can be added to
        // contentGroup() here.
        dialog.setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
            override fun onViewInit(dialog: InterceptDialogWithCheckBox) {
                (dialog.contentGroup() as android.view.ViewGroup).addView(CheckBox(dialog.requireContext()).apply { text = "Don't ask again" })
            }
        })
        DialogManager.getInstance().show(home.supportFragmentManager, dialog, 0)
        TestApp.idle()
        assertEquals(android.view.View.GONE, dialog.getMsgView()!!.visibility)
        assertEquals("Don't ask again", (dialog.contentGroup()!!.getChildAt(0) as CheckBox).text.toString())
        assertEquals(0, (dialog.contentGroup()!!.layoutParams as android.widget.LinearLayout.LayoutParams).topMargin)
    }

    @Test
    fun grabFailDialogCountsDownOnItsCancelButton() {
        // This flavor offers only the HH selector tab.
        assertEquals(listOf(OrderTabType.HH_SELECTOR), FlavorConfig.getTabs())
        val dialog = OrderGrabFailDialog(DialogInfo.Builder().setTitle("Missed").setMessage("Taken by another driver")
            .setPositiveButton(DialogButtonInfo().apply { text = "Close"; type = 2 }).build())
        DialogManager.getInstance().show(home.supportFragmentManager, dialog, 0)
        TestApp.idle()
        // Only the horizontal bits of gravity are compared, so any vertical gravity on the title
        // does not matter.
        assertEquals(Gravity.CENTER_HORIZONTAL, dialog.getTitleView()!!.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(dialog.getButtonByIndex(0)!!.text.toString().startsWith("Close\nCloses in "))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun pageAnalyticsSwitchIsStoredForTheNextStart() {
        // The switch is stored for the next start. The value read in this process stays what it
        // was.
        val now = PageOmegaControl.pageOmegaControl
        Apollo.setToggle("hhdriver_page_omega_control", true, emptyMap<String, Any>())
        assertTrue(KVStorageManager.getInstance().getStorage("page_omega_control").getBoolean("PAGE_OMEGA_CONTROL", false))
        assertEquals(now, PageOmegaControl.pageOmegaControl)
    }
}
