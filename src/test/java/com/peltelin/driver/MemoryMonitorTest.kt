package com.peltelin.driver

import com.didi.sdk.foundation.net.LocalBackend
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemoryMonitorTest {
    private val backend = LocalBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun homeReportsMemoryEachInterval() {
        // Set before the start so the monitor started by it sees the toggle.
        Apollo.setToggle("hhdriver_memory_detect_toggle", true, mapOf("polling_interval_time" to 1))
        TestApp.startAgreed(backend)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Two seconds of main-looper time cover the one-unit polling interval, so at least one
        // report is sent.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val event = OmegaSDK.events().last { it.key == "tech_hh_app_memory_state_bt" }
        // The page name is the canonical class name of the resumed screen.
        assertEquals(MainActivity::class.java.canonicalName, event.value["current_page_name"])
    }
}
