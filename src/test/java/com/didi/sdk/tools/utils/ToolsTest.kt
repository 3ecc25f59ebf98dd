package com.didi.sdk.tools.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.didi.sdk.foundation.net.LocalBackend
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil
import com.didi.sdk.tools.utils.ktx.colorIntToHexString
import com.didi.sdk.tools.utils.ktx.colorResToHexString
import com.didi.sdk.tools.utils.ktx.toPinYin
import com.peltelin.driver.MainActivity
import com.peltelin.driver.TestApp
import com.peltelin.driver.launcher.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.Closeable
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    /**
     * Each test gets its own backend, stopped after the test.
     */
    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.answer("getIndexGrayStyle", """{"errno":0,"data":{"gray_style":1}}""")
        TestApp.startAgreed(backend)
    }

    @After
    fun stop() = backend.stop()

    class CountViewModel : ViewModel()

    @Test
    fun closeQuietlySwallowsTheFailure() {
        var closed = false
        val failing = Closeable { closed = true; throw IllegalStateException() }
        assertSame(failing, failing.closeQuietly())
        assertTrue(closed)
        assertNull((null as Closeable?).closeQuietly())
    }

    @Test
    fun colourGetsAlphaAndHexForm() {
        // Half alpha of 0xFF is 255 × 0.5 = 127.5, truncated to 0x7F.
        assertEquals(0x7F336699, ColorUtil.getColorWithAlpha(0xFF336699.toInt(), 0.5f))
        // An alpha of 300 is clamped to 255, giving 0xFF.
        assertEquals(0xFF336699.toInt(), ColorUtil.getColorWithAlphaInt(0x00336699, 300))
        assertEquals("#FF336699", 0xFF336699.toInt().colorIntToHexString())
        assertEquals("#FF666666", com.peltelin.driver.R.color.color_666666.colorResToHexString(TestApp.startAgreed(backend)))
    }

    @Test
    fun secondClickWithinTheWindowIsAFastDoubleClick() {
        // The last click time is kept between calls. A 5 ms gap falls inside a 100 s window but
        // outside a 1 ms one.
        Thread.sleep(5)
        assertFalse(DoubleClickUtil.isFastDoubleClick(100_000))
        Thread.sleep(5)
        assertTrue(DoubleClickUtil.isFastDoubleClick(100_000))
        Thread.sleep(5)
        assertFalse(DoubleClickUtil.isFastDoubleClick(1))
    }

    @Test
    fun symbolGetsItsOwnFontSize() {
        // Only the range 0 to 1, the currency sign, gets the 30 px size.
        val text = SymbolFontSizeLambda(30f)(SpannableString("¥12"), 0, 1)
        val span = text.getSpans(0, 1, AbsoluteSizeSpan::class.java).single()
        assertEquals(30, span.size)
    }

    @Test
    fun timeHelpersFormatAndCompareDays() {
        // 3,725,000 ms is 1 h 2 min 5 s, and only minutes and seconds are shown.
        assertEquals("02:05", TimeUtil.getFormattedCountdown(3_725_000))
        assertTrue(TimeUtil.isSameDay(1_700_000_000_000, 1_700_000_000_000 + 3_600_000))
        assertFalse(TimeUtil.isSameDay(1_700_000_000_000, 1_700_000_000_000 + 24 * 3_600_000))
        assertEquals("", TimeUtil.formatTime(0, ""))
        assertEquals(TimeZone.getDefault().toString(), TimeUtil.getCurrentTimeZone())
    }

    @Test
    fun accessibilityIsTurnedOffForTheGivenViews() {
        val app = TestApp.startAgreed(backend)
        val off = TextView(app)
        val on = TextView(app)
        AccessibilityHelper.configAccessibility(AccessibilityHelper.AccessibilityConfig.build { disabledViews = listOf(off) })
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, off.importantForAccessibility)
        assertTrue(on.importantForAccessibility != View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        assertFalse(off.accessibilityDelegate.performAccessibilityAction(off, AccessibilityNodeInfo.ACTION_CLICK, null))
    }

    @Test
    fun resourceInflateAndViewModelHelpers() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        with(ExtFunctionUtil()) {
            assertEquals("Agree", com.peltelin.driver.R.string.privacy_dialog_agree.getAsString())
            assertEquals("", 0.getAsString())
            assertEquals(Color.RED, "#FF0000".parseAsColor())
            // Text that does not parse falls back to the given default.
            assertEquals(7, "red1".parseAsColor(7))
            assertTrue(com.peltelin.driver.R.layout.activity_main.inflate() is android.widget.LinearLayout)
            val model = home.getSelfViewModel<CountViewModel>()
            assertSame(model, getViewModel<CountViewModel>(home))
            // View models are scoped per activity.
            assertNotSame(model, getViewModel<CountViewModel>(Robolectric.buildActivity(MainActivity::class.java).setup().get()))
        }
    }

    @Test
    fun chineseTextBecomesPinyin() {
        assertEquals("zhangsan", "张三".toPinYin(true))
        // With false, the leading blank is dropped and only the first character is converted.
        // All-blank text gives null.
        assertEquals("zhang", " 张三".toPinYin(false))
        assertNull("  ".toPinYin(true))
    }

    @Test
    fun greyFlagFromTheServerGreysTheNextStartButNotWhitePages() {
        val app = TestApp.startAgreed(backend)
        // The grey flag is saved from the server reply and takes effect on the next start, hence
        // the second initApplication.
        TestApp.await { app.getSharedPreferences("grey_style", 0).getBoolean("grey_flag", false) }
        app.initApplication()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).create().get()
        val home = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // Grey pages use a hardware layer, while the home page stays without one.
        assertEquals(View.LAYER_TYPE_HARDWARE, launcher.window.decorView.layerType)
        assertEquals(View.LAYER_TYPE_NONE, home.window.decorView.layerType)
    }
}
