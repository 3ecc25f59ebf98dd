package com.peltelin.driver

import com.didi.sdk.foundation.net.LocalBackend
import com.peltelin.driver.app.DriverApplication
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A test of the app after its full start, with its server on this machine. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend.
     */
    protected val backend = LocalBackend()
    protected val app: DriverApplication get() = DriverApplication.getInstance()

    @Before
    fun startApp() {
        // Runs before each test, so every test starts from a fully started app.
        TestApp.startAgreed(backend)
    }

    @After
    fun stopBackend() = backend.stop()
}
