package com.didi.sdk.business.core.statedetection

import android.provider.Settings
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.onehybrid.container.WebActivity
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.StrongButtonViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location.LocationBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didi.sdk.foundation.net.LocalBackend
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.TestApp
import com.peltelin.driver.app.DriverApplication
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StateDetectionTest {
    private val backend = LocalBackend()
    private val app get() = DriverApplication.getInstance()

    @Before
    fun start() {
        TestApp.startAgreed(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * strongInfo and weakInfo are JSON arrays encoded as strings inside the push, hence the
     * escaped quotes.
     */
    private val push = """{"code":1,"text":"2 problems","count":2,"level":1,"timestamp":5,
        "strongInfo":"[{\"id\":\"acc\",\"type\":3,\"title\":\"Account\",\"button\":{\"text\":\"Fix\",\"url\":\"https://page.driver.example/acc\"}}]",
        "weakInfo":"[]"}"""

    @Test
    fun detectionTakesThePushThenTheExtraDataAndSucceeds() {
        backend.answer("dStateDetect", """{"errno":0}""")
        backend.answer("dGetCyborgOrder", """{"errno":0,"orders":[{"oid":"o1"}]}""")
        backend.answer("dGetHotMapRecommend", """{"errno":0,"recommendations":[]}""")
        val model = StateDetectViewModel()
        model.startLoading()
        model.startDetect()
        // Once the detect request has gone out and the looper is idle, the status is still
        // Loading. It only moves on after a push and the extra data arrive.
        TestApp.await { backend.calls().any { it.path.endsWith("dStateDetect") } }
        TestApp.idle()
        assertEquals(StatusResult.Loading, model.stateDetectStatus.value)
        model.handlePush(push)
        assertEquals("Account", model.stateDetectData.value!!.strongInfo!!.single().title)
        // Success needs both the parsed push and the extra order and map data.
        model.requestCyborgOrderAndHotMapRecommend(true)
        TestApp.await { model.stateDetectStatus.value == StatusResult.Success }
        assertEquals("o1", model.stateDetectCommonData.value!!.orders!!.single()["oid"])
        // After success, 30 s of main-looper time must not change the status to Timeout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(StatusResult.Success, model.stateDetectStatus.value)
    }

    @Test
    fun detectionFailsOnAServerErrorAndTimesOutWithoutAGoodPush() {
        // No answer is set for dStateDetect yet, so this request fails and the status becomes
        // Error.
        val failed = StateDetectViewModel()
        failed.startDetect()
        TestApp.await { failed.stateDetectStatus.value == StatusResult.Error }
        backend.answer("dStateDetect", """{"errno":0}""")
        val waiting = StateDetectViewModel()
        waiting.startDetect()
        // A push whose strongInfo is not a JSON list is ignored and the data stays null.
        waiting.handlePush("""{"strongInfo":"not a list"}""")
        assertNull(waiting.stateDetectData.value)
        waiting.requestCyborgOrderAndHotMapRecommend(false)
        // Without a valid push, 20 s of main-looper time ends in Timeout.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(StatusResult.Timeout, waiting.stateDetectStatus.value)
        // The order request fails (no answer), the map request still counts.
        backend.answer("dGetHotMapRecommend", """{"errno":0,"recommendations":[]}""")
        val half = StateDetectViewModel()
        half.handlePush(push)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Exceptions thrown on this thread are collected so that one from the failed order request
        // fails the test. The previous handler is put back afterwards.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        half.requestCyborgOrderAndHotMapRecommend(true)
        TestApp.await { half.stateDetectStatus.value == StatusResult.Success }
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        // The failed order request leaves orders null, while the answered map request gives an
        // empty list.
        assertNull(half.stateDetectCommonData.value!!.orders)
        assertEquals(0, half.stateDetectCommonData.value!!.recommendations!!.size)
    }

    @Test
    fun blockRowsOpenTheirFixAndTrackShowsAndClicks() {
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val item = StateDetectBean.StrongInfo("acc", 3, "Account", "Paused", StateDetectBean.Button("Fix", "https://page.driver.example/acc"))
        // Each binder is paired with what its button must open: WebActivity by class name, or the
        // location settings by action.
        for ((binder, opened) in listOf(StrongButtonViewBinder(screen) to WebActivity::class.java.name,
            LocationBlockViewBinder() to Settings.ACTION_LOCATION_SOURCE_SETTINGS)) {
            val list = RecyclerView(screen).apply {
                layoutManager = LinearLayoutManager(screen)
                adapter = MultiTypeAdapter(listOf(item)).apply { register(StateDetectBean.StrongInfo::class.java, binder) }
            }
            screen.setContentView(FrameLayout(screen).apply { addView(list) })
            // Measuring and laying out by hand makes the RecyclerView create the row for position
            // 0 without a real frame pass.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Account", row.findViewById<android.widget.TextView>(R.id.title).text.toString())
            row.findViewById<android.view.View>(R.id.button).performClick()
            // A start may be recorded on the activity or on the application, so both are checked.
            val started = shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            assertEquals(opened, started.component?.className ?: started.action)
        }
        assertEquals("acc", OmegaSDK.events().first { it.key == "hh_state_detection_item_ck" }.value["item"])
        // The account binder logs the item id and the location binder logs the type, 3.
        assertEquals(3, OmegaSDK.events().last { it.key == "hh_state_detection_item_ck" }.value["item"])
    }
}
