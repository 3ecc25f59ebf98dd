package com.sdk.address

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.didi.common.map.Map
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.hawiinav.route.segment.LinkInfo
import com.didi.hawiinav.route.segment.TrafficGuide
import com.didi.hawiinav.routesign.RouteUrlSigner
import com.didi.map.hawaii.slidingdowngrade.heading.HeadingUtil
import com.didi.map.sdk.assistant.action.JsonUtils
import com.didi.map.sdk.assistant.business.EventTracker
import com.didi.sdk.map.common.base.interpolator.BezierInterpolatorFactory
import com.didi.sdk.map.common.base.mapconfig.GeoUtils
import com.didi.sdk.map.common.base.mapconfig.MapLevelConfig
import com.didi.sdk.map.common.base.mapconfig.PoiHelper
import com.didi.sdk.map.common.base.mapconfig.ZoomLevelConfig
import com.didi.sdk.map.common.base.poi.model.PoiItem
import com.didi.sdk.map.mappoiselect.departure.controller.DepartureController
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker
import com.didi.sdk.map.mappoiselect.zoom.CameraUtils
import com.didi.sdk.map.mappoiselect.zoom.MapLevels
import com.didi.sdk.map.mappoiselect.zoom.ZoomConfig
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didi.sdk.walknavigationline.util.CommonUtil
import com.didi.sdk.walknavigationline.util.DistanceUtil
import com.didi.sdk.walknavigationline.util.WalkNavigationOmegaUtil
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.AppTest
import com.peltelin.driver.TestApp
import com.sdk.address.commute.CommuteActivity
import com.sdk.address.commute.view.CommuteQuickItemView
import com.sdk.address.util.AddressValidator
import com.sdk.address.util.CommonAddressTrack
import com.sdk.address.util.ConfirmPageResolver
import com.sdk.address.util.NestScrollViewExposeHelper
import com.sdk.address.util.PoiSelectTracker
import com.sdk.address.util.TimeUtil
import com.sdk.address.util.parseColor
import com.sdk.address.util.setTColor
import com.sdk.address.widget.TransitLinearLayout
import com.sdk.poibase.AddressParam
import com.sdk.poibase.MapEventTracker
import com.sdk.poibase.MapStepTracker
import com.sdk.poibase.PoiSdk
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.RpcCallback
import com.sdk.poibase.UserInfoCallback
import com.sdk.poibase.model.ContentAndColor
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

class MapAddressNavTest : AppTest() {
    private fun poi(lat: Double, lng: Double, name: String = "p") =
        RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { this.lat = lat; this.lng = lng; displayname = name } }

    /**
     * Attributes of the latest event with this key. It throws if no such event was sent.
     */
    private fun event(key: String) = OmegaSDK.events().last { it.key == key }.value

    @Test
    fun mapTimingsAreReportedOnceAndStepsHeardOnce() {
        val tracker = MapEventTracker.getInstance()
        // The trackers are singletons, so reset clears what earlier tests recorded.
        tracker.reset()
        tracker.recordMapCreate()
        tracker.reportMapElements()
        // The second report is dropped: the timing event is sent only once per reset.
        tracker.reportMapElements()
        assertEquals(1, OmegaSDK.events().count { it.key == "map_element_show_time" })
        val attrs = event("map_element_show_time")
        assertTrue(attrs[MapEventTracker.mapCreateTime] as Long >= 0)
        // The show time was never recorded, so it is reported as −1.
        assertEquals(-1, attrs[MapEventTracker.mapShowTime])
        val steps = mutableListOf<String>()
        // Repeats of a step are heard once, so four reports of two steps give two callbacks.
        MapStepTracker.getInstance().apply { reset(); setListener { _, name, _ -> steps.add(name) } }
        MapStepTracker.getInstance().reportStep(1)
        MapStepTracker.getInstance().reportStep(1)
        MapStepTracker.getInstance().reportStep(2)
        MapStepTracker.getInstance().reportStep(2)
        assertEquals(2, steps.size)
    }

    @Test
    fun poiRequestsCarryTheUserAndTheCommonParams() {
        assertSame(PoiSdk.getInstance(app), PoiSdk.getInstance(app, true))
        val param = PoiSelectParam<Any, Any>().apply {
            callerId = "home"
            isSearch = 1
            getUserInfoCallback = object : UserInfoCallback {
                override fun getToken() = "t1"
                override fun getUserId() = "u1"
            }
        }
        // The token and user id come from the callback, and is_search stays an Int.
        val request = param.buildRequestParams(app)
        assertEquals(listOf("home", "t1", "u1", 1), listOf(request["caller_id"], request["token"], request["user_id"], request["is_search"]))
        assertEquals("home", param.copy().callerId)
        var heard: Any? = null
        val callback = object : RpcCallback<String>() {
            override fun onData(data: String) { heard = data }
            override fun onError(e: IOException) { heard = e }
        }
        // onSuccess is forwarded to onData and onFailure to onError.
        callback.onSuccess("ok")
        assertEquals("ok", heard)
        callback.onFailure(IOException("x"))
        assertTrue(heard is IOException)
    }

    @Test
    fun commutePageShowsSavedTimesAndKeepsChanges() {
        val page = Robolectric.buildActivity(CommuteActivity::class.java, Intent(app, CommuteActivity::class.java)).setup()
        val screen = page.get()
        val work = screen.findViewById<CommuteQuickItemView>(R.id.trip_remind_work_time_view)
        val message = screen.findViewById<CommuteQuickItemView>(R.id.commuting_msg_remind_view)
        assertNotNull(screen.findViewById<View>(R.id.commuting_msg_remind_view))
        assertTrue(listOf(R.string.commute_text_select_work_time, R.string.commute_text_msg_remind, R.string.commute_text_info_gathering_explain)
            .all { screen.window.decorView.findViewsWithText(app.getString(it)) })
        // Child 2 is the trailing control: hidden on the work-time row and visible on the message
        // row.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(work, message).map { it.getChildAt(2).visibility })
        (work.getChildAt(1) as TextView).performClick()
        // The looper is idled so the picker dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog
        picker.updateTime(7, 30)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("07:30", (work.getChildAt(1) as TextView).text.toString())
        (message.getChildAt(2) as android.widget.Switch).performClick()
        // A fresh activity reads back the time and the switch state, showing both were saved and
        // not only displayed.
        val again = Robolectric.buildActivity(CommuteActivity::class.java).setup().get()
        assertEquals("07:30", (again.findViewById<CommuteQuickItemView>(R.id.trip_remind_work_time_view).getChildAt(1) as TextView).text.toString())
        assertTrue(again.findViewById<CommuteQuickItemView>(R.id.commuting_msg_remind_view).getSwitchStatus())
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(again).resultCode)
    }

    private fun View.findViewsWithText(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    @Test
    fun addressChecksColoursAndTimes() {
        // Worked codes: null gives 2, no addresses give 5, only a current address gives 8, and
        // both addresses give 1.
        assertEquals(2, AddressValidator.checkAddressParam(null).code)
        assertEquals(5, AddressValidator.checkAddressParam(AddressParam<Any, Any>()).code)
        assertEquals(8, AddressValidator.checkAddressParam(AddressParam<Any, Any>().apply { currentAddress = poi(1.0, 2.0) }).code)
        assertEquals(1, AddressValidator.checkAddressParam(AddressParam<Any, Any>().apply { currentAddress = poi(1.0, 2.0); targetAddress = poi(3.0, 4.0) }).code)
        assertFalse(AddressValidator.shouldShowTrafficReport(AddressParam<Any, Any>().apply { isDisplayTrafficReport = true }))
        assertEquals(0xFF112233.toInt(), parseColor("#112233"))
        // −1 has the same bits as opaque white (0xFFFFFFFF).
        assertEquals(-1, parseColor("blue"))
        val text = TextView(app).apply { setTColor("#FF0000") }
        assertEquals(0xFFFF0000.toInt(), text.currentTextColor)
        // A colour that cannot be parsed leaves the current text colour unchanged.
        text.setTColor("bad")
        assertEquals(0xFFFF0000.toInt(), text.currentTextColor)
        text.setTColor("#FFFFFFFF")
        assertEquals(android.graphics.Color.WHITE, text.currentTextColor)
        assertEquals("08:05", TimeUtil.convertTimeHM2Str(8, 5))
        assertEquals(listOf(18, 30), TimeUtil.convertTimeStr2HM("18:30")!!.toList())
        assertNull(TimeUtil.convertTimeStr2HM("late"))
    }

    @Test
    fun addressAndPoiPagesSendTheirEvents() {
        CommonAddressTrack.trackHomeClick()
        assertNotNull(event("kf_address_home_ck"))
        CommonAddressTrack.trackSettingItemClick(CommonAddressTrack.getBusinessLineKf(), CommonAddressTrack.getFunctionNameCommuteMsg(), 1)
        assertEquals(1, event("kf_address_setting_item_ck")["result"])
        PoiSelectTracker.trackPickupConfirmBack(true, null)
        // Without a param no event is sent at all.
        assertFalse(OmegaSDK.events().any { it.key == "didisix_pickupconfirm_back_ck" })
        PoiSelectTracker.trackPickupConfirmBack(true, PoiSelectParam<Any, Any>().apply { callerId = "c9" })
        assertEquals("c9", event("didisix_pickupconfirm_back_ck")["caller_id"])
        EventTracker.of("assistant_wake").param("scene", "nav").track()
        assertEquals("nav", event("assistant_wake")["scene"])
        WalkNavigationOmegaUtil.trackWalkNavigationSW(" ", 2, "on_trip")
        // The attributes are exactly {status: 2}, so the blank first argument and the third
        // argument are not sent.
        assertEquals(mapOf("status" to 2), event("map_dropoff_walk_navigation_sw"))
    }

    @Test
    fun confirmPageComesFromThePageType() {
        val param = PoiSelectParam<Any, Any>().apply { confirmEntrancePage = "own" }
        assertEquals("own", ConfirmPageResolver.resolveConfirmEntrancePage(param))
        // Once a page type is set, it takes precedence over the explicit confirmEntrancePage.
        param.entranceDepartureConfirmPageType = 4
        assertEquals("airportpage", ConfirmPageResolver.resolveConfirmEntrancePage(param))
        ConfirmPageResolver.setCurrentPageType(2)
        assertEquals(2, ConfirmPageResolver.getCurrentPageType())
    }

    @Test
    fun viewsInAScrollViewAreExposedOnceEachTimeTheyShow() {
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val scroll = NestedScrollView(screen)
        val column = android.widget.LinearLayout(screen).apply { orientation = android.widget.LinearLayout.VERTICAL }
        val spacer = View(screen)
        val target = View(screen)
        // Spacer 0–300px, target 300–400px and filler 400–700px, shown in a 200px viewport.
        column.addView(spacer, android.widget.LinearLayout.LayoutParams(100, 300))
        column.addView(target, android.widget.LinearLayout.LayoutParams(100, 100))
        column.addView(View(screen), android.widget.LinearLayout.LayoutParams(100, 300))
        scroll.addView(column)
        screen.setContentView(scroll, android.view.ViewGroup.LayoutParams(100, 200))
        shadowOf(Looper.getMainLooper()).idle()
        var exposed = 0
        val helper = NestScrollViewExposeHelper()
        helper.setScrollListener(scroll)
        helper.registListener(object : NestScrollViewExposeHelper.OnExposeListener {
            override fun onExposed() { exposed++ }
            override fun getView() = target
        })
        // At 250 the viewport spans 250–450 and holds the target. At 260 it is still showing, so
        // there is no second exposure.
        scroll.scrollTo(0, 250)
        scroll.scrollTo(0, 260)
        assertEquals(1, exposed)
        // At 0 the viewport spans 0–200 and the target is hidden. Scrolling back to 250 shows it
        // again and counts a new exposure.
        scroll.scrollTo(0, 0)
        scroll.scrollTo(0, 250)
        assertEquals(2, exposed)
    }

    @Test
    fun transitChipsFillTheRowWhileTheyFit() {
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val row = TransitLinearLayout(screen)
        screen.setContentView(row, android.view.ViewGroup.LayoutParams(1000, 50))
        shadowOf(Looper.getMainLooper()).idle()
        // The underline colour is not a valid colour. The second chip has no colours and falls
        // back to the #EEEEEE background.
        val chip = ContentAndColor().apply { content = "Line 1"; contentColor = "#FFFFFF"; backgroundColor = "#0000FF"; underLineColor = "nope" }
        row.fillTransitData(arrayListOf(chip, ContentAndColor().apply { content = "Line 2" }))
        shadowOf(Looper.getMainLooper()).idle()
        val chips = (0 until row.childCount).map { row.getChildAt(it).findViewById<View>(R.id.transit_layout) }
        assertEquals(listOf("Line 1", "Line 2"), chips.map { it.findViewById<TextView>(R.id.transit_name).text.toString() })
        // After layout, each underline is exactly as wide as its chip.
        assertTrue(chips.all { it.width > 0 && (it.parent as View).findViewById<View>(R.id.under_line).width == it.width })
        assertEquals(0xFFEEEEEE.toInt(), (chips[1].background as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        row.clearView()
        assertEquals(0, row.childCount)
    }

    @Test
    fun headingJsonAndWalkingMath() {
        assertEquals(90f, HeadingUtil.computeHeading(com.didi.map.outer.model.LatLng(0.0, 0.0), com.didi.map.outer.model.LatLng(0.0, 1.0)), 0.001f)
        // 350 − 10 = 340, which is taken the short way round as −20.
        assertEquals(-20f, HeadingUtil.computeAngleDelta(350f, 10f), 0.001f)
        assertEquals(3, JsonUtils.fromJson("""{"x":3}""", Point::class.java).x)
        // An empty string gives null rather than throwing.
        assertNull(JsonUtils.fromJson("", Point::class.java))
        val common = CommonUtil.convertToCommonLatLngs(listOf(com.didi.map.outer.model.LatLng(1.0, 2.0)))
        assertEquals(2.0, common.single().longitude, 0.0)
        // One degree of latitude: 6,371,000 m × π/180 ≈ 111,195 m.
        assertEquals(111_195.0, DistanceUtil.distanceBetween(DoubleGeo(0.0, 0.0), DoubleGeo(1.0, 0.0)), 1.0)
        // A null point gives a distance of 0.
        assertEquals(0.0, DistanceUtil.distanceBetween(null, DoubleGeo(1.0, 0.0)), 0.0)
        // Control points (0,0) and (1,1) make the curve a straight line, so 0.3 maps to 0.3.
        val ease = BezierInterpolatorFactory.getInstance().getBezier(0.0, 0.0, 1.0, 1.0)
        assertEquals(0.3f, ease.getInterpolation(0.3f), 0.01f)
        assertEquals(1f, BezierInterpolatorFactory.getInstance().getEaseOutExpo().getInterpolation(1f), 0.001f)
    }

    class Point(val x: Int)

    @Test
    fun routeGuidesAndRequestsOfTheNavEngine() {
        val a = TrafficGuide().apply { setTollMode(TrafficGuide.CHARGE_FULL); links = arrayListOf(LinkInfo().apply { identifier = "L1" }) }
        val b = TrafficGuide().apply { setTollMode(TrafficGuide.CHARGE_FULL); links = arrayListOf(LinkInfo().apply { identifier = "L1" }) }
        assertEquals("全路段收费", a.tollText)
        assertEquals(a, b)
        /**
         * Changing b's link breaks equality, so the two guides hold separate link objects and
         * compare them by content.
         */
        b.links[0].identifier = "L2"
        assertFalse(a == b)
        val signer = RouteUrlSigner()
        assertNull(signer.resolveQuery(null))
        /**
         * The signature stays null until a non-null query is resolved.
         */
        assertNull(signer.signature)
        assertEquals("?q=1", signer.resolveQuery("?q=1"))
        assertEquals(64, signer.signature.length)
    }

    @Test
    fun pointsPoisAndLevelsOfThePickMap() {
        // 0.000001° of latitude is about 0.11 m. That is close enough to count as approximately
        // equal, but not as exactly equal.
        assertTrue(GeoUtils.isApproximatelyEqual(LatLng(30.0, 120.0), LatLng(30.000001, 120.0)))
        assertFalse(GeoUtils.isExactlyEqual(LatLng(30.0, 120.0), LatLng(30.000001, 120.0)))
        assertEquals("wgs84", GeoUtils.getCoordType(MapVendor.GOOGLE))
        assertTrue(com.didi.sdk.map.mappoiselect.zoom.GeoUtils.isNear(LatLng(1.0, 1.0), LatLng(1.000001, 1.0)))
        val list = listOf(PoiItem(poi(1.0, 2.0, "a")), PoiItem(poi(3.0, 4.0, "b")))
        // The query's name is "p", not "b", so the match rests on coordinates alone.
        assertEquals("b", PoiHelper.findItemByPoi(list, poi(3.0, 4.0))!!.poi.base_info.displayname)
        assertFalse(PoiHelper.containsItemPoi(list, poi(5.0, 6.0)))
        val lines = IntArray(1)
        val locale = java.util.Locale.getDefault()
        // breakLine depends on the default locale, so it is set here and restored in finally to
        // keep it from leaking into other tests.
        java.util.Locale.setDefault(java.util.Locale.CHINA)
        try {
            // The break falls after ten characters, and the line count (2) is written into
            // lines[0].
            assertEquals("一二三四五六七八九十\n十一", PoiHelper.breakLine("一二三四五六七八九十十一", lines))
        } finally {
            java.util.Locale.setDefault(locale)
        }
        assertEquals(2, lines[0])
        assertEquals("gmap", PoiHelper.getVendorPrefix(MapVendor.GOOGLE))
        assertEquals("1", PoiHelper.getAppType(app))
        assertEquals(ZoomLevelConfig.getZoomValue(3), MapLevels.getZoomForStep(3))
        // An unknown step gives zoom 0.
        assertEquals(0, ZoomLevelConfig.getZoomValue(99))
        assertEquals(0.05f, MapLevelConfig.getAdsorbRate(0), 0f)
        assertEquals(0.01f, MapLevelConfig.getAdsorbRate(2), 0f)
        assertEquals(14f, ZoomConfig.getZoomLevel("other", false), 0f)
        // With the toggle on, its min_maplevel of 16 replaces the default 14 for the homepage.
        Apollo.setToggle("map_homepage_bestview_maplevel_android", true, mapOf("min_maplevel" to 16f))
        assertEquals(16f, ZoomConfig.getZoomLevel("homepage", false), 0f)
    }

    @Test
    fun cameraMovesAndTheMarkerIsNoticedAtTheCentre() {
        val map = Map()
        CameraUtils.moveCamera(map, LatLng(30.0, 120.0), false, true)
        assertEquals(18f, map.cameraPosition.zoom, 0f)
        CameraUtils.moveCamera(map, LatLng(31.0, 121.0))
        assertEquals(31.0, map.cameraPosition.target.latitude, 0.0)
        val marker = HpDepartureMarker()
        var noticed = 0
        CameraUtils.runWhenMarkerShown(map, marker, object : DepartureController {
            override fun getDeparturePoi() = poi(31.0, 121.0)
            override fun shouldNotifyMarkerShown() = true
            override fun notifyMarkerShown() { noticed++ }
        }, 100)
        // The 100ms delay passes first, and then the marker's onShown triggers exactly one
        // notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        marker.onShown()
        assertEquals(1, noticed)
    }
}
