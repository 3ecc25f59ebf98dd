package com.didi.sdk.business.view

import android.view.Gravity
import android.widget.TextView
import com.didi.onehybrid.container.WebActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.foundation.net.LocalBackend
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.TestApp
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val backend = LocalBackend()
    /**
     * The controller is created per test instance, set up in start() and destroyed in stop()
     * before the backend stops.
     */
    private val screen = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var home: MainActivity

    @Before
    fun start() {
        TestApp.startAgreed(backend)
        home = screen.setup().get()
    }

    @After
    fun stop() {
        screen.destroy()
        backend.stop()
    }

    private fun shown(): AbsDialogFragment? =
        home.supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>().firstOrNull()

    /**
     * Every name becomes a button through setPositiveButton, in the order given. The braces in
     * "{this}" are not shown, as the message assertion checks.
     */
    private fun info(vararg buttons: String) = DialogInfo.Builder().setTitle("Notice").setMessage("Read {this}").apply {
        buttons.forEach { setPositiveButton(DialogButtonInfo.Builder().setText(it).build()) }
    }.build()

    @Test
    fun centreNoticeShowsTitleButtonsAndClosesAfterItsTime() {
        // showTime is 3000 ms, so 4 s of main-looper time closes the dialog.
        val info = info("No", "Yes").apply { showTime = 3000 }
        DialogManager.getInstance().showCommonDialog(home, info)
        TestApp.idle()
        val dialog = shown()!!
        assertEquals("Notice", dialog.getTitleView()!!.text.toString())
        assertEquals("Read this", dialog.getMsgView()!!.text.toString())
        assertEquals("Yes", dialog.getButtonByIndex(1)!!.text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shown())
    }

    @Test
    fun bottomDialogTellsWhichButtonWasPressed() {
        var pressed = 0
        DialogManager.getInstance().showDialog(home, info("Later", "Now")) { pos, _, _ -> pressed = pos }
        TestApp.idle()
        shown()!!.getButtonByIndex(1)!!.performClick()
        TestApp.idle()
        // The button at index 1 is reported as position 2.
        assertEquals(2, pressed)
        assertNull(shown())
    }

    @Test
    fun buttonLinkOpensThroughTheDialogConfig() {
        // A button with a scheme opens it in WebActivity and logs a click action.
        val info = info("Open").apply { button[0].scheme = "https://page.driver.example/rules" }
        DialogManager.getInstance().showDialog(home, info, null)
        TestApp.idle()
        shown()!!.getButtonByIndex(0)!!.performClick()
        val started = shadowOf(home.application).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertTrue(OmegaSDK.events().any { it.key == "hh_dialog_action" && it.value["action"] == "click" })
    }

    @Test
    fun dialogsWaitTheirTurnByPriority() {
        val queue = com.didi.sdk.business.view.DialogManager.getInstance()
        val first = com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory().create(info("A"))
        val low = com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory().create(info("B"))
        val high = com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory().create(info("C"))
        // The first dialog shows at once. The later two wait, and the one with priority 5 shows
        // before the one with priority 1 once the first is dismissed.
        queue.show(home.supportFragmentManager, first, 0)
        queue.show(home.supportFragmentManager, low, 1)
        queue.show(home.supportFragmentManager, high, 5)
        TestApp.idle()
        assertTrue(first.isAdded)
        assertFalse(high.isAdded)
        first.dismiss()
        TestApp.idle()
        assertTrue(high.isAdded)
        assertFalse(low.isAdded)
    }

    @Test
    fun toastShowsCentredInTheConfiguredStyle() {
        ToastHelper.instance.showToast("Order taken")
        assertEquals("Order taken", ShadowToast.getTextOfLatestToast())
        // Toasts are centred on screen.
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().gravity)
    }
}
