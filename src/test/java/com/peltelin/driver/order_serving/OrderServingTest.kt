package com.peltelin.driver.order_serving

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.onehybrid.container.WebActivity
import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.serving.order.ServingBroadcast
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.LocalBackend
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
import com.peltelin.driver.TestApp
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.seatwaitpassenger.CarpoolSeatWaitPassengerState
import com.peltelin.driver.order_serving.carpool.util.RoutePlanUtil
import com.peltelin.driver.order_serving.carpool.util.ServingInterceptUtil
import com.peltelin.driver.order_serving.carpool.util.TimeOutUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.serial.util.SerialErrorMonitor
import com.peltelin.driver.order_serving.serving.model.MsgBoxData
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.order_serving.serving.request.OrderIdCallback
import com.peltelin.driver.order_serving.serving.request.SceneMsgFetcher
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager
import com.peltelin.driver.order_serving.voiceassistant.DefaultAudioSource
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil
import com.peltelin.driver.ui.dialog.ServingPopupDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderServingTest {
    private val backend = LocalBackend()
    private val app get() = DriverApplication.getInstance()
    private val looper get() = shadowOf(android.os.Looper.getMainLooper())

    @Before
    fun start() {
        TestApp.startAgreed(backend)
        // The cache is a singleton in this JVM, so orders from earlier tests are cleared.
        OrderCacheManager.getInstance().clear()
    }

    @After
    fun stop() = backend.stop()

    /**
     * The id is set before init runs; the order is added to the cache and returned.
     */
    private fun order(oid: String, init: NOrderInfo.() -> Unit = {}) =
        NOrderInfo().apply { mOrderId = oid; init() }.also { OrderCacheManager.getInstance().addOrder(it) }

    /**
     * The list fills as matching broadcasts arrive, for as long as the test runs.
     */
    private fun broadcasts(vararg actions: String): MutableList<Intent> {
        val got = mutableListOf<Intent>()
        BroadcastHelper.register(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                got.add(intent)
            }
        }, *actions)
        return got
    }

    /**
     * Callback that hands a response or an error to the given lambdas; both default to doing
     * nothing.
     */
    private fun <T> callback(done: (T?) -> Unit = {}, failed: (BaseNetResponse?) -> Unit = {}) = object : NetRequestCallback<T> {
        override fun onReceiveResponse(id: String?, response: T?) = done(response)
        override fun onReceiveError(id: String?, response: BaseNetResponse?) = failed(response)
    }

    @Test
    fun carpoolChargeStartsTheTripAndAsksForTheRoute() {
        val asked = broadcasts("action_route_plan_query")
        order("o1")
        CarpoolSeatWaitPassengerState().apply {
            enter(null)
            // errno 0 starts the trip, which sets status 4 and asks once for the route plan.
            handleChargeResponse(NOrderBeginChargeResponse().apply { errno = 0 }, "o1")
        }
        // Delivers the posted broadcast.
        TestApp.idle()
        assertEquals(4, OrderCacheManager.getInstance().getOrdersByOid("o1")!!.mStatus)
        assertEquals(1, asked.size)
    }

    @Test
    fun routePlanIsCheckedAgainstTheOrdersAndRetriedOnFailure() {
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The plan names o9, which is not in the cache yet, so the first check fails and a retry
        // dialog shows.
        backend.answer("dQueryRoutePlanning", """{"errno":0,"data":{"list":[{"oid":"o9"}]}}""")
        var routes: List<NRoutePlanData>? = null
        val util = RoutePlanUtil()
        util.getRoutePlan(page, "t1", object : RoutePlanUtil.RoutePlanListener {
            override fun success(list: List<NRoutePlanData>?) {
                routes = list
            }
        })
        TestApp.await { backend.calls().any { it.path.endsWith("dQueryRoutePlanning") } }
        TestApp.await { page.supportFragmentManager.fragments.any { it is AbsDialogFragment } }
        val retry = page.supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>().single()
        assertEquals("Route not loaded", retry.getTitleView()!!.text.toString())
        // Adding o9 before the retry lets the second check pass.
        order("o9")
        retry.getButtonByIndex(0)!!.performClick()
        TestApp.await { routes != null }
        assertEquals("t1", backend.last("dQueryRoutePlanning").param("travel_id"))
        assertEquals("o9", RoutePlanUtil.queryRoutePlanData()!!.single().oid)
    }

    @Test
    fun watchdogReportsATimeoutAfterThirtySecondsUnlessStopped() {
        var error: BaseNetResponse? = null
        val watchdog = TimeOutUtil()
        watchdog.startTimer(callback<Any>(failed = { error = it }))
        // The timeout fires at 30 s: none by 29 s, fired by 31 s.
        looper.idleFor(Duration.ofSeconds(29))
        assertNull(error)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(TimeOutUtil.IS_LONG_TIME_OUT_ERROR_NO, error!!.errno)
        assertTrue(watchdog.getLongTimeOut())
        val stopped = TimeOutUtil()
        var fired = false
        stopped.startTimer(callback<Any>(failed = { fired = true }))
        // A stopped timer never fires.
        stopped.stopTimer()
        looper.idleFor(Duration.ofSeconds(31))
        assertFalse(fired)
    }

    @Test
    fun servingInterceptClearsOrdersOnAPassedFaceCheckAndLeavesOnAFailedOne() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        order("o1")
        // A face-check intercept (type 5) with empty other data.
        val face = InterceptModel().apply { type = 5; otherData = InterceptModel.OtherData() }
        ServingInterceptUtil.doIntercept(page, face)
        // A passed check clears the current order.
        FaceVerifyServiceProvider.getInstance().finish(true)
        assertNull(OrderCacheManager.getInstance().getCurrentOrder())
        ServingInterceptUtil.doIntercept(page, face)
        // A failed check finishes the page.
        FaceVerifyServiceProvider.getInstance().finish(false)
        assertTrue(page.isFinishing)
    }

    @Test
    fun drunkReportAsksTheQuestionAndReportsTheAnswer() {
        backend.answer("dGetDrunkReportInfo", """{"errno":0,"data":{"question_id":"q1","question":"Is the passenger drunk?"}}""")
        backend.answer("dDrunkReport", """{"errno":0,"data":{"text":"Thanks"}}""")
        var info: DrunkReportInfo.Data? = null
        DrunkReportHelper.requestWhenWaitPassenger("o1", object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onGetReportInfoFailed() {}
            override fun onGetReportInfo(data: DrunkReportInfo.Data) {
                info = data
            }
        })
        TestApp.await { info != null }
        val sent = broadcasts("com.didi.sdk.business.api.action.drunk_report_succeed")
        var failed = 0
        val pageCallback = object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportFailed() {
                failed++
            }
        }
        // A null question id fails at once, with no request, so the count is 1 right away.
        DrunkReportHelper.report("o1", null, "1", pageCallback)
        assertEquals(1, failed)
        DrunkReportHelper.report("o1", info!!.questionId, "1", pageCallback)
        TestApp.await { sent.isNotEmpty() }
        assertEquals("q1", backend.last("dDrunkReport").param("question_id"))
    }

    @Test
    fun wonOrderOpensItsServingPageWithTheSceneCard() {
        // A strive-success push for oid opens the serving page with that oid; the page is only
        // created.
        fun won(oid: String): OrderServingActivity {
            com.didi.sdk.push.PushClient.getClient().receive(com.didi.sdk.foundation.protobuf.MsgType.kMsgTypeAppPushMessageReq.value,
                com.didi.sdk.protobuf.PushMsg.Builder().p_id(1).type(com.didi.sdk.foundation.protobuf.PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq.value)
                    .payload(okio.ByteString.of(*com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq.Builder().oid(oid).build().toByteArray())).build().toByteArray())
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(oid, opened.getStringExtra(ServingBroadcast.Keys.Param.PARAMS_OID))
            return Robolectric.buildActivity(OrderServingActivity::class.java, opened).create().get()
        }
        fun card(page: OrderServingActivity) = page.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
            .let { (it.getChildAt(0) as android.view.ViewGroup).getChildAt(1) as SceneCardView }
        fun asked() = backend.calls().filter { it.path.endsWith("dGetSceneCard") }.map { it.param("oid") }
        backend.answer("dGetSceneCard", """{"errno":0,"data":{"right_card":{}}}""")
        val page = won("o3")
        TestApp.await { card(page).visibility == View.VISIBLE }
        assertEquals(listOf("o3"), asked())
        assertEquals("Serving order o3", ((card(page).parent as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
        backend.answer("dGetSceneCard", """{"errno":5}""")
        val failed = won("o4")
        card(failed).visibility = View.VISIBLE // before the answer: the error hides it
        TestApp.await { asked() == listOf("o3", "o4") && card(failed).visibility == View.GONE }
        val finished = broadcasts(ServingBroadcast.Keys.Action.ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
        // Finishing the serving page sends the finished broadcast once.
        page.finish()
        TestApp.idle()
        assertEquals(1, finished.size)
    }

    @Test
    fun serialOrderFailureIsTrackedAgainstItsStart() {
        SerialErrorMonitor.notifySerialOrderTrackEvent(SerialTrackEvent(5_000, "o1", 1, true))
        BroadOrderManager.getInstance().getStriveResultDispatcher().dispatch { it.onStriveFailed(BroadOrderStriveResult("o2")) }
        BroadOrderManager.getInstance().getStriveResultDispatcher().dispatch { it.onOrderRemoved("o1") }
        val events = OmegaSDK.events().filter { it.key == "hh_broadorder_serial_error_bt" }.map { it.value }
        // Two events follow, of types 1 and 3.
        assertEquals(listOf(1, 3), events.map { it["serial_event_type"] })
        assertEquals(1, events.last()["is_speed_order"])
        // diff_sec is a Long counted from the start given in the first event.
        assertTrue((events.last()["diff_sec"] as Long) > 0)
    }

    @Test
    fun orderRequestsCarryTheCurrentOrder() {
        order("o7")
        // The callback picks up the current order's id when created.
        val bound = object : OrderIdCallback<Any>() {
            override fun onReceiveResponse(id: String?, response: Any?) {}
            fun boundTo() = orderId
        }
        assertEquals("o7", bound.boundTo())
        var answered = false
        // No answer is set for this path, so the fetch ends in the failure callback.
        SceneMsgFetcher().fetchSceneMsg(2, "o7", callback<MsgBoxData>(failed = { answered = true }))
        TestApp.await { answered }
        // The type is sent as text, "2".
        assertEquals("2", backend.last("dGetSceneMsg/index").param("type"))
    }

    @Test
    fun endChargeMonitorTellsWhetherTheDriverStayedOrLeft() {
        val near = order("o1") { mEndChargeSupported = true; mToLat = 30.0; mToLng = 114.0; mStatus = 4 }
        // Without the toggle no monitor is made.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(near, 100))
        Apollo.setToggle("hh_driver_going_endcharge_policy", true, mapOf("stay_x" to 60))
        DIDILocationManager.getInstance(app).setLocation(30.0001, 114.0)
        // With the toggle, 500 still gives no monitor; 100 gives one.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(near, 500))
        val behaviors = broadcasts(EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
        EndChargeDelayBehaviorMonitor.newInstance(near, 100)!!.start()
        // While one monitor runs no second one is made.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(near, 100))
        // About 11 m from the destination for 66 s gives behavior 1; moving 0.01° of latitude away
        // (about 1.1 km) gives behavior 2.
        looper.idleFor(Duration.ofSeconds(66))
        DIDILocationManager.getInstance(app).setLocation(30.01, 114.0)
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(1, 2), behaviors.map { it.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0) })
    }

    @Test
    fun retriesAndRecoverSwitchFollowTheToggles() {
        val retries = ReqRetryManager("hh_serving_req_retry", "times")
        // Off until the toggle is set.
        assertFalse(retries.needRetry())
        // times is 2, so two retries are allowed and then none.
        Apollo.setToggle("hh_serving_req_retry", true, mapOf("times" to 2))
        retries.retry()
        assertTrue(retries.needRetry())
        retries.retry()
        assertFalse(retries.needRetry())
        Apollo.setToggle("hhdriver_serving_recover_order_report_switch", true, mapOf("duration" to 15))
        val store = com.didi.sdk.business.api.KVStorageManager.getInstance().getStorage("serving_recover_switch")
        // The duration from the toggle is stored under SERVING_RECOVER_DURATION.
        assertEquals(15, store.getInt("SERVING_RECOVER_DURATION", 0))
    }

    @Test
    fun voiceSourceNeedsTheMicrophoneAndCardShowsAreTracked() {
        // No source is made without RECORD_AUDIO.
        assertNull(DefaultAudioSource.create())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val source = DefaultAudioSource.create()!!
        source.start()
        source.fetchPcm16kVoiceFrame()
        source.stop()
        // A stopped source returns no frame.
        assertNull(source.fetchPcm16kVoiceFrame())
        VoiceAssistantOmegaUtil.voiceAssistantCardShow("o1")
        // The event's first value is the order id.
        assertEquals("o1", OmegaSDK.events().last { it.key == "hh_voice_assistant_card_sw" }.value.values.first())
    }

    @Test
    fun servingPopupShowsBrightAndClosesTracked() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ServingPopupDialogFragment.startFragment(RecommendPsgResponse.Data("Passenger nearby", "Going your way"))
        TestApp.idle()
        // The process is killed while the popup shows, and the page is restored from its saved state.
        val saved = android.os.Bundle()
        first.saveInstanceState(saved).pause().stop().destroy()
        // Cleared so the restored popup must take its data from the saved state.
        ServingPopupDialogFragment::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(null, null)
        val page = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        TestApp.idle()
        val popup = page.supportFragmentManager.fragments.filterIsInstance<ServingPopupDialogFragment>().single()
        val content = popup.childFragmentManager.fragments.single().requireView()
        assertEquals("Passenger nearby", content.findViewById<TextView>(com.peltelin.driver.R.id.serving_popup_title).text.toString())
        // The popup sets full brightness; closing it restores -1, the window's default.
        assertEquals(1.0f, page.window.attributes.screenBrightness)
        content.findViewById<View>(com.peltelin.driver.R.id.serving_popup_close).performClick()
        TestApp.idle()
        assertTrue(OmegaSDK.events().any { it.key == "hh_serving_popup_close_ck" })
        assertEquals(-1.0f, page.window.attributes.screenBrightness)
    }

    @Test
    fun noLocationPushIsTracked() {
        TestApp.dmc(991005, """{"oid":"o3","order_status":4}""")
        TestApp.idle()
        // The push is tracked with its order id.
        assertEquals("o3", OmegaSDK.events().last { it.key == "hh_tech_serving_no_location_push_resp_ck" }.value["oid"])
    }
}
