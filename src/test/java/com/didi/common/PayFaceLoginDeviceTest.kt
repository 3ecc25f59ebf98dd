package com.didi.common

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.didi.aoe.extensions.support.util.getCompatAllocationByteCount
import com.didi.common.map.MapVendor
import com.didi.common.orientation.OrientationSensor
import com.didi.common.vendor.MapVendorSelector
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.api.LoginActivity
import com.didi.unifylogin.api.LoginFacade
import com.didi.unifylogin.utils.LoginState
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.locator.ServiceLocator
import com.kf.universal.base.params.CommonParams
import com.kf.universal.base.tracking.EventTracker
import com.peltelin.driver.AppTest
import com.ralterix.dfbasesdk.event.AgreementEvent
import com.ralterix.dfbasesdk.webview.ResponseBuilder
import com.ralterix.dfbasesdk.webview.SignFaceResultEvent
import com.ralterix.dfbasesdk.webview.handler.AppealHandler
import com.ralterix.dfbasesdk.webview.handler.DelegatingHandler
import com.ralterix.dfbasesdk.webview.handler.HandlerFactory
import com.ralterix.dfbasesdk.webview.handler.NoOpHandler
import com.ralterix.dfbasesdk.webview.handler.SignFaceAgreementHandler
import com.unionpay.tsmservice.data.ResultCodeMapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

class PayFaceLoginDeviceTest : AppTest() {
    /**
     * Indices into this list are asserted later, so only the events the subscriber accepts may
     * land here.
     */
    private val posted = mutableListOf<Any>()
    private val subscriber = object {
        @Subscribe
        fun on(event: Any) {
            // Only JSONObject and com.ralterix classes are kept, so other events the app posts
            // can't shift posted[0..2].
            if (event is JSONObject || event.javaClass.name.startsWith("com.ralterix")) posted.add(event)
        }
    }

    @Before
    fun subscribe() {
        // The default bus is shared by the whole process, so each test registers here and
        // unregisters after.
        EventBus.getDefault().register(subscriber)
    }

    @After
    fun unsubscribe() {
        EventBus.getDefault().unregister(subscriber)
    }

    @Test
    fun headingIsSmoothedAndOnlyFollowsSmallTurns() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(sensors).addSensor(sensor)
        val headings = mutableListOf<Float>()
        val callback = com.didi.common.orientation.OrientationCallback { azimuth, _, _ -> headings.add(azimuth) }
        OrientationSensor.getInstance(app).addCallback(callback)
        fun send(azimuth: Float) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(azimuth, 1f, 2f)).build())
        // Expected: 100 and 110 give a single reading of 105, and the jumps to 0 and 170 give
        // none.
        send(100f)
        send(110f)
        send(0f)
        send(170f)
        assertEquals(listOf(105f), headings)
        OrientationSensor.getInstance(app).removeCallback(callback)
        // Removing the last callback must also take the listener off the sensor manager.
        assertTrue(shadowOf(sensors).listeners.isEmpty())
    }

    @Test
    fun mapVendorFollowsThePackageAndMapTogglesAreRead() {
        // A null choice gives DIDI, and an explicit choice is kept for this package.
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, app))
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.TENCENT, app))
        val global = object : ContextWrapper(app) {
            // Returning itself keeps the overridden package name if the selector reads it through
            // the application context.
            override fun getApplicationContext(): Context = this
            override fun getPackageName() = "com.didiglobal.rider"
        }
        // The overridden package forces GOOGLE even when DIDI is asked for.
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.DIDI, global))
        assertFalse(MapVendorSelector.isHawaiiGoogleTileOn(app))
        assertFalse(MapVendorSelector.isMapTypeToggleOn())
        // With the toggle off the feature is empty; setting the toggle with NAVI_FEATURE returns
        // that value.
        assertEquals("", MapVendorSelector.getNaviFeature())
        Apollo.setToggle("didimap_android_hwi_navi_feature_toggle", true, mapOf("NAVI_FEATURE" to "lane"))
        assertEquals("lane", MapVendorSelector.getNaviFeature())
    }

    @Test
    fun perClassSingletonsAreMadeOnceAndFailuresAreNotKept() {
        val params = CommonParams.getInstance()
        assertSame(params, CommonParams.getInstance())
        // Once the instance is removed from the locator, the next getInstance builds a new one.
        ServiceLocator.remove(CommonParams::class.java)
        assertNotSame(params, CommonParams.getInstance())
        // A class the locator can't build gives null rather than an exception.
        assertNull(ServiceLocator.get(AppealHandler::class.java))
    }

    @Test
    fun payEventsReachTheAnalytics() {
        EventTracker.track("pay_show", hashMapOf<String, Any>("title" to "x"))
        // The map passed in reaches the analytics as the event value.
        assertEquals(mapOf("title" to "x"), OmegaSDK.events().last { it.key == "pay_show" }.value)
    }

    @Test
    fun webScenesGetTheirHandlersAndTheAgreementIsPosted() {
        assertTrue(HandlerFactory.create("scene_appeal", "tk", 2, "u") is AppealHandler)
        // A null scene gets the no-op handler, not an exception.
        assertTrue(HandlerFactory.create(null, "tk", 2, null) is NoOpHandler)
        val sign = HandlerFactory.create("scene_sign_face_agreement", "tk", 1, "https://h/p?va=1")
        assertTrue(sign is SignFaceAgreementHandler)
        // An unknown action is not handled and posts nothing.
        assertFalse(sign.handle("other", JSONObject()))
        assertTrue(sign.handle("signFaceAgreement", JSONObject("""{"agree":1}""")))
        // One handle posts three events in this order: the action JSON, an AgreementEvent carrying
        // agree, then a SignFaceResultEvent.
        assertEquals("""{"action":"signFaceAgreement","data":{"agree":1}}""", posted[0].toString())
        assertEquals(1, (posted[1] as AgreementEvent).agree)
        assertTrue(posted[2] is SignFaceResultEvent)
        sign.execute()
        // With va=1 in the URL, execute posts nothing more, so the count stays at 3.
        assertEquals(3, posted.size)
        HandlerFactory.create("scene_sign_face_agreement", "tk", 1, "https://h/p").execute()
        // Without va in the URL, execute posts an AgreementEvent with agree 0.
        assertEquals(0, (posted.last() as AgreementEvent).agree)
    }

    @Test
    fun chainHandlerPassesTheReplyOnAndDelegatesToNothing() {
        val handler = DelegatingHandler()
        val reply = ResponseBuilder("x")
        // Forwarding before a next handler is set must not throw, and the reply is dropped.
        handler.forward(reply)
        val linked = mutableListOf<ResponseBuilder>()
        handler.setNext { linked.add(it) }
        handler.forward(reply)
        // single() shows that the reply forwarded before setNext was not delivered later.
        assertSame(reply, linked.single())
        assertFalse(handler.handle("any", JSONObject()))
    }

    @Test
    fun unionPayCodesMapToStandardCodes() {
        assertEquals("", ResultCodeMapper.mapLegacyCode("0000"))
        assertEquals("00000", ResultCodeMapper.mapLegacyCode(null))
        // ERR_10001 is compared through its constant, not a literal.
        assertEquals("00001", ResultCodeMapper.mapLegacyCode(ResultCodeMapper.ERR_10001))
        // Examples: "0000" gives empty, null gives "00000", and "00000" gives "100000".
        assertEquals("100000", ResultCodeMapper.mapLegacyCode("00000"))
        assertEquals("", ResultCodeMapper.mapThirdPartyCode("000000"))
        // A third-party code gets a leading 2: "abc" gives "2abc", and "third_party_sdk_0001"
        // loses its prefix and gives "20001".
        assertEquals("20001", ResultCodeMapper.mapThirdPartyCode("third_party_sdk_0001"))
        assertEquals("2abc", ResultCodeMapper.mapThirdPartyCode("abc"))
    }

    @Test
    fun bitmapMemoryIsItsAllocation() {
        // ARGB_8888 uses 4 bytes per pixel: 10 × 10 × 4 = 400.
        assertEquals(400, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).getCompatAllocationByteCount())
    }

    @Test
    fun preSetCellScreenShowsTheMaskedPhoneAndMovesToTheNewPhone() {
        // Sign in first, because the subtitle shows the signed-in phone with the first 3 and last
        // 4 digits kept.
        LoginFacade.login(app, "13812345678", "u1", "t1")
        val page = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java).putExtra(LoginActivity.EXTRA_STATE, LoginState.STATE_PRE_SET_CELL.name)).setup()
        val screen = page.get()
        assertEquals("Current phone: 138****5678", screen.findViewById<TextView>(R.id.tv_sub_title).text.toString())
        screen.onBackPressed()
        // Back is swallowed in this state, so the page stays open.
        assertFalse(screen.isFinishing)
        screen.findViewById<Button>(R.id.btn_next).performClick()
        assertTrue(OmegaSDK.events().any { it.key == "tone_p_x_login_confm_ck" })
        // Next logs the confirm click and brings up an input field.
        assertTrue(screen.window.decorView.findViewsWithClass(EditText::class.java).isNotEmpty())
    }

    /**
     * A depth-first search that includes the root view itself.
     */
    private fun android.view.View.findViewsWithClass(type: Class<*>): List<android.view.View> =
        if (type.isInstance(this)) listOf(this)
        else (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).findViewsWithClass(type) } }.orEmpty()
}
