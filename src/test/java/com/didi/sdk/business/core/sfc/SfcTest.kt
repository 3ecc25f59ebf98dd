package com.didi.sdk.business.core.sfc

import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.sfc.api.SFCBusinessServiceProvider
import com.didi.sdk.business.core.sfc.api.invite.OnInviteResultListener
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SfcChooseOrderCallback
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.home.api.BusinessAreaCall
import com.didi.sdk.business.core.sfc.home.api.DestCountyInfoCall
import com.didi.sdk.business.core.sfc.home.api.PublishTravelLambda
import com.didi.sdk.business.core.sfc.home.api.SfcActFetcher
import com.didi.sdk.business.core.sfc.home.api.SfcOrderListFetcher
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.business.core.sfc.home.view.SFCHomeFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.BusinessAreaChangeListener
import com.didi.sdk.business.core.sfc.home.view.fragment.order.FilterReceiveClickListener
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.PassengerCardResultHandler
import com.didi.sdk.business.core.sfc.home.view.fragment.order.PositionIntentFunction
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.AroundCityViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.business.core.sfc.util.SFCCityCache
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.LocalBackend
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.push.PushClient
import com.didichuxing.foundation.service.ServiceLocator
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
import com.peltelin.driver.TestApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Each test starts the app with consent already given and a LocalBackend that answers requests.
 * The backend is stopped after every test.
 */
@RunWith(RobolectricTestRunner::class)
class SfcTest {
    private val backend = LocalBackend()
    /**
     * This is a getter, so the provider is looked up on every use, after start() has brought the
     * app up.
     */
    private val sfc get() = ServiceLocator.getService(SFCBusinessServiceProvider::class.java).get()

    @Before
    fun start() {
        TestApp.startAgreed(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Starts made from the application context are recorded on the application's shadow, so the
     * next one is read from there.
     */
    private fun nextStarted() = shadowOf(com.peltelin.driver.app.DriverApplication.getInstance()).nextStartedActivity

    /**
     * Turns a callback request into a return value. Only onReceiveResponse sets the result, so an
     * error answer never ends the wait and the outcome is left to TestApp.await.
     */
    private inline fun <reified T> await(block: (NetRequestCallback<T>) -> Unit): T {
        var result: T? = null
        block(object : NetRequestCallback<T> {
            override fun onReceiveResponse(id: String?, response: T) {
                result = response
            }
        })
        TestApp.await { result != null }
        return result!!
    }

    @Test
    fun inviteAsksStartTimeThenOpensTheTrip() {
        // There are two time choices. The test picks index 1, so its time 1800 must be sent with
        // the invite.
        backend.answer("dGetSfcTimePicker", """{"errno":0,"invite_param":{"title":"Start","times":[{"time":1700,"text":"Now"},{"time":1800,"text":"Later"}]}}""")
        backend.answer("dSfcInviteOrder", """{"errno":0,"data":{"travel_id":"t9"}}""")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var finished = false
        sfc.getOrderInviteManager().inviteAndJumpTravelDetail(InviteParam("o1", "p1", 5), object : OnInviteResultListener {
            override fun onInviteFinish() {
                finished = true
            }
        })
        TestApp.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Index 1 is the "Later" entry, whose time is 1800.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        TestApp.await { finished }
        // The chosen time goes out as the string start_time.
        assertEquals("1800", backend.last("dSfcInviteOrder").param("start_time"))
        val detail = nextStarted()
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, detail.component!!.className)
        // The travel_id from the invite answer is handed to the detail page under
        // params_travel_id.
        assertEquals("t9", detail.getStringExtra("params_travel_id"))
    }

    @Test
    fun inviteFailsWhileAnOrderIsBeingGrabbed() {
        backend.answer("dGetSfcTimePicker", """{"errno":0,"invite_param":{"times":[{"time":1,"text":"Now"}]}}""")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // While a broad order is cached, the invite ends in onInviteError after the time is
        // chosen, and no invite request is made.
        BroadOrderApi.getInstance().orderCache.order = "grabbing"
        var failed = false
        sfc.getOrderInviteManager().inviteAndJumpTravelDetail(InviteParam("o2"), object : OnInviteResultListener {
            override fun onInviteError() {
                failed = true
            }
        })
        TestApp.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The cache is cleared before the assertions run, so it is cleared even if one of them
        // fails.
        BroadOrderApi.getInstance().orderCache.order = null
        assertTrue(failed)
        // last() gives null for a path that was never called.
        assertEquals(null, backend.last("dSfcInviteOrder"))
    }

    @Test
    fun chooseOrderPageLoadsAndCancelsTheTripAfterAsking() {
        backend.answer("dGetSfcChooseOrderPage", """{"errno":0,"data":{"title":"Invite more","list":[{"oid":"a","message":"Going north"}]}}""")
        backend.answer("dGetPreCancelTravelInfo", """{"errno":0,"data":{"title":"Cancel?","content":"2 passengers wait"}}""")
        backend.answer("dCancelTravel", """{"errno":0}""")
        val page = Robolectric.buildActivity(SFCChooseOrderActivity::class.java,
            android.content.Intent().putExtra("params_travel_id", "t1")).setup().get()
        TestApp.await { page.findViewById<TextView>(R.id.title).text == "Invite more" }
        page.findViewById<Button>(R.id.cancel_travel).performClick()
        TestApp.await { page.supportFragmentManager.fragments.isNotEmpty() }
        // The cancel confirmation is a single AbsDialogFragment. Its button 1 confirms, the trip
        // is cancelled and the page finishes.
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment>().single()
        dialog.getButtonByIndex(1)!!.performClick()
        TestApp.await { page.isFinishing }
        assertEquals("t1", backend.last("dCancelTravel").param("travel_id"))
    }

    @Test
    fun chooseOrderErrorEndsTheLoading() {
        val model = SFCChooseOrderViewModel()
        model.loading.value = true
        // An error answer must clear loading and expose the server message.
        SfcChooseOrderCallback(model).onReceiveError(null, BaseNetResponse(500, "busy"))
        assertEquals(false, model.loading.value)
        assertEquals("busy", model.error.value)
    }

    @Test
    fun homeRequestsAreParsedIntoTheirModels() {
        backend.answer("dBusinessArea", """{"errno":0,"data":[{"id":"1","name":"East","children":[{"id":"11","name":"Mall"}]}]}""")
        backend.answer("dGetDestCountyInfo", """{"errno":0,"data":[{"id":"c1","name":"Hills"}]}""")
        backend.answer("dGetSfcOrderList", """{"errno":0,"data":{"list":[{"oid":"o7","detail":{"title":"To the airport"}}]}}""")
        backend.answer("dGetSfcIndexActs", """{"errno":0,"data":[{"title":"Weekend","url":"https://page.driver.example/a"}]}""")
        backend.answer("dPublishTravel", """{"errno":0,"data":{"travel_id":"t3"}}""")
        // These calls are started in different ways: invoked with a scope, through runInScope, or
        // inside runBlocking for PublishTravelLambda.
        assertEquals("Mall", await<SFCBusinessAreaResponse> { BusinessAreaCall(emptyMap(), it)(GlobalScope) }.data!![0].children!![0].name)
        assertEquals("Hills", await<SFCDestCountyResponse> { DestCountyInfoCall(4, it)(GlobalScope) }.data!![0].name)
        // The int city argument 4 is sent as the string target_city_id.
        assertEquals("4", backend.last("dGetDestCountyInfo").param("target_city_id"))
        assertEquals("To the airport", await<SFCOrderResponse> { SfcOrderListFetcher(mapOf("page" to 1), it).runInScope(GlobalScope) }.data!!.list!![0].detail!!.title)
        assertEquals("Weekend", await<SFCActResponse> { SfcActFetcher(it).runInScope(GlobalScope) }.data!![0].title)
        assertEquals("t3", await<SFCPublishTravelResponse> { cb -> runBlocking { PublishTravelLambda(mapOf("seats" to 3), cb)(this) } }.data!!.travelId)
        // Map values are sent as strings, so the seat count 3 arrives as "3".
        assertEquals("3", backend.last("dPublishTravel").param("seats"))
    }

    @Test
    fun tripPushesReachTheListenersUntilTheyLeave() {
        val heard = mutableListOf<Any>()
        val listener = object : SFCTravelPushManager.OnTravelPushListener {
            override fun onReceiveOrderCancel(model: OrderCancelModel) { heard.add(model) }
            override fun onReceiveOrderPaid(model: OrderPaidModel) { heard.add(model) }
            override fun onReceiveTravelCancel(model: TravelCancelModel) { heard.add(model) }
        }
        SFCTravelPushManager.registerListener(listener)
        // The expected list below shows that type 13 reaches onReceiveOrderCancel, 303 reaches
        // onReceiveOrderPaid and 3300 reaches onReceiveTravelCancel.
        PushClient.getClient().receive(13, """{"oid":"o1","text":"Cancelled","tts":"t"}""".toByteArray())
        PushClient.getClient().receive(303, """{"oid":"o2"}""".toByteArray())
        PushClient.getClient().receive(3300, """{"travel_id":"t1","text":"Trip off"}""".toByteArray())
        // A travel cancel without travel_id is dropped, so only one TravelCancelModel is heard.
        PushClient.getClient().receive(3300, """{"text":"no id"}""".toByteArray())
        SFCTravelPushManager.unregisterListener(listener)
        // This push comes after unregistering, so o3 must not be heard.
        PushClient.getClient().receive(303, """{"oid":"o3"}""".toByteArray())
        // Delivery may be posted to the main looper, so the looper is drained before checking.
        TestApp.idle()
        assertEquals(listOf(OrderCancelModel("o1", "Cancelled", "t"), OrderPaidModel("o2"), TravelCancelModel("t1", "Trip off")), heard)
    }

    @Test
    fun paidOrderPushReloadsTheHitchTrips() {
        backend.answer("dGetTravelList", """{"errno":0,"data":[{"travel_id":"t1","title":"To the airport"}]}""")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<android.view.View>(com.peltelin.driver.R.id.tab_sfc).performClick()
        fun loads() = backend.calls().count { it.path.endsWith("dGetTravelList") }
        TestApp.await { loads() == 1 }
        // A payload that is not JSON causes no reload. Each of the two valid pushes causes one, so
        // the count goes from 1 to 3.
        PushClient.getClient().receive(303, "not json".toByteArray())
        PushClient.getClient().receive(303, """{"oid":"po-11"}""".toByteArray())
        PushClient.getClient().receive(303, """{"oid":"po-12"}""".toByteArray())
        TestApp.await { loads() == 3 }
        // Gives late background work time to run, then checks that no fourth load appeared.
        Thread.sleep(200)
        TestApp.idle()
        assertEquals(3, loads())
    }

    @Test
    fun matchOrderListFiltersReloadAndOpenCards() {
        backend.answer("dBusinessOrderList", """{"errno":0,"data":{"list":[{"oid":"o5","detail":{"title":"Downtown"},"message":"2 seats"}]}}""")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = MatchOrderListFragment()
        home.supportFragmentManager.beginTransaction().add(list, "list").commitNow()
        TestApp.await { backend.calls().count { it.path.endsWith("dBusinessOrderList") } == 1 }

        // Choosing a child area shows its name, sends its id "11" as business_area_id and logs the
        // filter event with that name.
        BusinessAreaChangeListener(list).onChanged(Address("1", "East"), Address("11", "Mall"))
        assertEquals("Mall", list.businessAreaItem!!.text.toString())
        TestApp.await { backend.last("dBusinessOrderList")?.param("business_area_id") == "11" }
        assertTrue(OmegaSDK.events().any { it.key == "hh_sfc_filter_content_ck" && it.value["filter_content"] == "Mall" })

        FilterReceiveClickListener().onReceiveClick()
        // The receive-only filter reloads with receive_only set to "1".
        TestApp.await { backend.last("dBusinessOrderList")?.param("receive_only") == "1" }

        // A true result with a card opens the trip detail page. A false result without a card
        // sends another request.
        PassengerCardResultHandler(list, SFCOrderResponse.PassengerCard().apply { message = "m" })(true)
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, nextStarted().component!!.className)
        val before = backend.calls().size
        PassengerCardResultHandler(list, null)(false)
        TestApp.await { backend.calls().size > before }
        // The position goes into the intent under this key. The default of 0 would reveal a
        // missing extra.
        assertEquals(3, PositionIntentFunction(3)(android.content.Intent()).getIntExtra("param_sfc_match_order_list_position", 0))
    }

    @Test
    fun sfcServiceGivesItsPagesAndCities() {
        backend.answer("dGetDestCity", """{"errno":0,"data":[{"name":"Around","addresses":[{"name":"Lake Town"},{"name":"Hill Town"}]}]}""")
        assertTrue(sfc.getHomeFragment() is SFCHomeFragment)
        sfc.refreshSFCCityCache()
        // The city cache is filled asynchronously after the refresh.
        TestApp.await { SFCCityCache.cityGroups.isNotEmpty() }
        // Groups and their addresses keep the order of the dGetDestCity answer.
        assertEquals("Hill Town", SFCCityCache.cityGroups[0].addresses!![1].name)
        sfc.startTravelDetailPage(com.peltelin.driver.app.DriverApplication.getInstance(), "t1", "o1")
        assertEquals("o1", nextStarted().getStringExtra("params_oid"))
        sfc.startInviteMoreActivity(com.peltelin.driver.app.DriverApplication.getInstance(), "t2")
        assertEquals(SFCChooseOrderActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun tripDetailTracksPickupMore() {
        val page = Robolectric.buildActivity(SFCTravelBeforeDetailActivity::class.java,
            android.content.Intent().putExtra("params_travel_id", "t4")).setup().get()
        page.findViewById<Button>(R.id.pickup_more).performClick()
        assertTrue(OmegaSDK.events().any { it.key == "hh_sfc_more_pickuporder_ck" && it.value["travel_id"] == "t4" })
        assertEquals(SFCChooseOrderActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun cityRowShowsTheGroupsCities() {
        val app = com.peltelin.driver.app.DriverApplication.getInstance()
        val holder = AroundCityViewHolder(HhSfcLayoutAroundCityViewBinding.inflate(LayoutInflater.from(app), null, false))
        val group = SFCDestCityResponse.CityGroup().apply { name = "Around"; addresses = listOf(Address(name = "A"), Address(name = "B")) }
        holder.bind(object : BaseViewHolder.ItemData {
            override fun getData() = group
            override fun getType() = 0
        }, 0)
        val binding = holder.itemView
        assertEquals("Around", binding.findViewById<TextView>(R.id.title).text.toString())
        // The row's nested list gets one item per address in the group.
        assertEquals(2, binding.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertFalse(group.addresses.isNullOrEmpty())
    }
}
