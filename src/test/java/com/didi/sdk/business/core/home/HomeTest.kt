package com.didi.sdk.business.core.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.onehybrid.container.WebActivity
import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import com.didi.sdk.business.core.home.orderboom.view.OrderBoomActivity
import com.didi.sdk.business.core.home.util.BannerOmegaControlApollo
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeMarketPopupUtil
import com.didi.sdk.business.core.home.util.contentIllegal
import com.didi.sdk.business.core.home.util.toCalendarEvent
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment
import com.didi.sdk.foundation.net.LocalBackend
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.service.ServiceLocator
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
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

/**
 * Robolectric tests of the home page and its pushes, popups, analytics and order boom pages.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val backend = LocalBackend()
    /**
     * The service is looked up on every use, not kept from an earlier test.
     */
    private val home get() = ServiceLocator.getService(HomeBusinessServiceProvider::class.java).get()

    @Before
    fun start() {
        TestApp.startAgreed(backend)
    }

    /**
     * Every activity a test builds is kept here, so teardown destroys all of them.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stop() {
        screens.forEach { it.destroy() }
        backend.stop()
    }

    /**
     * Activities started from the application context are recorded on the application's shadow,
     * not the activity's.
     */
    private fun nextStarted() = shadowOf(com.peltelin.driver.app.DriverApplication.getInstance()).nextStartedActivity

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The home page is requested twice, with flags 32 and 4. Waiting for both calls means both
     * answers are in before any view is checked.
     */
    private fun openHome(page: String): MainActivity {
        backend.answer("dGetHomePage", page)
        val screen = Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get()
        TestApp.await { backend.calls().count { it.path.endsWith("dGetHomePage") } >= 2 }
        TestApp.idle()
        return screen
    }

    @Test
    fun homeShowsHeaderAndRulesRowsAndOpensTheRules() {
        val screen = openHome("""{"errno":0,"data":{"header":{"title":"Hello Li","subtitle":"3 orders"},"serv_info":{"title":"Rules","url":"https://page.driver.example/rules"}}}""")
        val list = screen.findViewById<RecyclerView>(R.id.home_list)
        // The header is one row holding two texts, and the rules row follows it at position 1.
        assertEquals(listOf("Hello Li", "3 orders", "Rules"), texts(list))
        assertEquals(setOf("32", "4"), backend.calls().filter { it.path.endsWith("dGetHomePage") }.map { it.param("flags") }.toSet())
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(WebActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun messageBubbleShowsCutTextAndOpensItsLink() {
        openHome("""{"errno":0,"data":{"msg_bubble":{"text":"You have twelve new messages","jump_url":"https://page.driver.example/msg"}}}""")
        val pop = shadowOf(com.peltelin.driver.app.DriverApplication.getInstance()).latestPopupWindow!!
        assertTrue(pop.isShowing)
        // The bubble text is cut to its first 11 characters followed by "...": "You have tw" +
        // "...".
        assertEquals("You have tw...", pop.contentView.findViewById<TextView>(R.id.tv_msg).text.toString())
        assertTrue(OmegaSDK.events().any { it.key == "hh_home_msg_bubble_sw" })
        pop.contentView.findViewById<View>(R.id.home_msg_pop).performClick()
        // The link may arrive as the intent data or as a "url" extra; either is accepted.
        assertEquals("https://page.driver.example/msg", nextStarted().dataString ?: nextStarted().getStringExtra("url"))
    }

    @Test
    fun hitchGuideShowsOnceAndRemembersTheClick() {
        openHome("""{"errno":0,"data":{"show_sfc_guide":1}}""")
        // The screen turns while the guide shows.
        val screen = screens.last().recreate().get() as MainActivity
        TestApp.idle()
        val guide = screen.supportFragmentManager.fragments.filterIsInstance<SFCGuideDialog>().single()
        TestApp.idle()
        val known = guide.view!!.findViewById<View>(R.id.known_button)
        val at = IntArray(2).also { known.getLocationOnScreen(it) }
        // The button's bottom edge must not pass the bottom of the root view.
        assertTrue(known.isShown && known.height > 0 && at[1] + known.height <= guide.view!!.rootView.height)
        known.performClick()
        TestApp.idle()
        // The click is remembered in "home_sfc_guide", which is what lets the guide show only
        // once.
        assertTrue(KVStorageManager.getInstance().getStorage("home_sfc_guide").getBoolean("seen", false))
        assertTrue(screen.supportFragmentManager.fragments.none { it is SFCGuideDialog })
    }

    @Test
    fun homeServiceSwitchesTabsAndShowsHitchUnavailable() {
        val screen = openHome("""{"errno":0,"data":{"sfc_info":{"content":{"text":"Hitch is not open in your city"}}}}""")
        screen.findViewById<View>(com.peltelin.driver.R.id.tab_sfc).performClick()
        TestApp.idle()
        assertEquals(listOf(false, true), listOf(com.peltelin.driver.R.id.tab_home, com.peltelin.driver.R.id.tab_sfc).map { screen.findViewById<View>(it).isSelected })
        assertTrue(texts(screen.findViewById(com.peltelin.driver.R.id.home_container)).contains("Hitch is not open in your city"))
        // Switching back restores HHHomeFragment in the same container the Hitch tab used.
        home.changeKCHomePage()
        TestApp.idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(com.peltelin.driver.R.id.home_container) is HHHomeFragment)
    }

    @Test
    fun centreDialogPushShowsOnTheHomeAndIgnoresBadJson() {
        val screen = openHome("""{"errno":0,"data":{}}""")
        // msg_json is a string holding JSON. When it does not parse, no dialog appears and nothing
        // fails.
        TestApp.dmc(991003, """{"msg_json":"not json"}""")
        TestApp.idle()
        assertTrue(screen.supportFragmentManager.fragments.none { it is AbsDialogFragment })
        TestApp.dmc(991003, """{"msg_json":"{\"title\":\"Rain bonus\",\"content\":\"Extra today\",\"buttons\":[{\"text\":\"OK\"}]}"}""")
        TestApp.idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>().single()
        assertEquals("Rain bonus", dialog.getTitleView()!!.text.toString())
    }

    @Test
    fun orderBoomPageListsWindowsAndTheirPrivileges() {
        backend.answer("dOrderBoom", """{"errno":0,"data":{"boom_date":"2026-12-12","ranges":[{"range":"17:00-19:00","text":"x2"}]}}""")
        backend.answer("dOrderBoomPrivilege", """{"errno":0,"data":{"privilege_list":[{"title":"Priority","content":"Orders first","tags":[{"text":"New"}]}]}}""")
        home.startOrderBoomActivity(com.peltelin.driver.app.DriverApplication.getInstance())
        val intent = nextStarted()
        val page = Robolectric.buildActivity(OrderBoomActivity::class.java, intent).also { screens.add(it) }.setup().get()
        TestApp.await { backend.calls().any { it.path.endsWith("dOrderBoomPrivilege") } }
        val list = page.findViewById<RecyclerView>(R.id.privilege_list)
        TestApp.await { list.adapter!!.itemCount == 1 }
        TestApp.idle()
        // The privilege request sends the first boom range as boom_range.
        assertEquals("17:00-19:00", backend.last("dOrderBoomPrivilege").param("boom_range"))
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(texts(row).containsAll(listOf("Priority", "Orders first", "New")))
    }

    @Test
    fun orderBoomNoticeSendsTheWindowAndNeedsCompleteTimes() {
        backend.answer("dOrderBoomNotice", """{"errno":0}""")
        var added: Boolean? = null
        // Calendar months count from 0, so 11 is December. A 7200 s duration from 17:00 gives the
        // range "17:00-19:00".
        val start = java.util.Calendar.getInstance().apply { set(2026, 11, 12, 17, 0, 0) }.timeInMillis / 1000
        home.addOrderBoomNotice(CalendarNoticeInfo().apply {
            title = "Boom"; content = "Orders x2"; startTime = start; duration = 7200; remindTime = start - 600
        }, object : HomeBusinessServiceProvider.OnAddNoticeCallback {
            override fun onAddNotice(success: Boolean) {
                added = success
            }
        })
        TestApp.await { added != null }
        assertTrue(added!!)
        assertEquals("17:00-19:00", backend.last("dOrderBoomNotice").param("boom_range"))
        // Worked numbers: the reminder at 400 is 1000 − 400 = 600 s before the start, which is 10
        // minutes. Without a duration and reminder no event is made (null).
        assertEquals(10, CalendarNoticeInfo().apply { content = "c"; startTime = 1000; duration = 60; remindTime = 400 }.toCalendarEvent()!!.advanceMin)
        assertNull(CalendarNoticeInfo().apply { content = "c"; startTime = 1000 }.toCalendarEvent())
    }

    @Test
    fun adPingsPostEachUrlAndSkipEmptyOnes() {
        // The empty url is skipped, so two pings are sent. Each is a POST without an "st"
        // parameter.
        HomeAdTrackHelper.doSendReq(arrayListOf("${backend.url()}track/a", "", "${backend.url()}track/b"))
        TestApp.await { backend.calls().count { it.path.startsWith("/track/") } == 2 }
        assertTrue(backend.calls().filter { it.path.startsWith("/track/") }.all { it.method == "POST" && it.param("st") == null })
        // "null", "[]" and null count as illegal content. "{}" does not.
        assertTrue("null".contentIllegal() && "[]".contentIllegal() && null.contentIllegal())
        assertFalse("{}".contentIllegal())
    }

    @Test
    fun marketingSourceComesFromServerOrToggleText() {
        // Before the toggle is on, the source text is empty even when the server sends one.
        assertEquals("", HomeMarketPopupUtil.getSourceTxt("From server"))
        Apollo.setToggle("hhdriver_pop_source_config", true, mapOf("use_service" to 1, "zx_act_main_part" to "By {AppName}"))
        assertEquals("From server", HomeMarketPopupUtil.getSourceTxt("From server"))
        // With use_service 1 the server text wins. A null falls back to the toggle text with
        // {AppName} filled in as "Driver".
        assertEquals("By Driver", HomeMarketPopupUtil.getSourceTxt(null))
    }

    @Test
    fun bannerSwitchIsStoredForTheNextStart() {
        val now = BannerOmegaControlApollo.getBannerOmegaControl()
        Apollo.setToggle("hhdriver_banner_omega_control", true, emptyMap<String, Any>())
        assertTrue(KVStorageManager.getInstance().getStorage("banner_omega_control").getBoolean("BANNER_OMEGA_CONTROL", false))
        // The switch is stored for the next start. The value read in this process stays what it
        // was.
        assertEquals(now, BannerOmegaControlApollo.getBannerOmegaControl())
    }
}
