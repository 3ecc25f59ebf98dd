package com.peltelin.driver

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import com.didi.sdk.business.core.home.model.HomeEventModel
import com.didi.sdk.business.core.sfc.api.SFCBusinessServiceProvider
import com.didi.sdk.business.view.BaseRawActivity
import com.didichuxing.foundation.service.ServiceLocator
import com.peltelin.driver.app.compat.ProcessKillDetector
import com.peltelin.driver.util.MemoryDetectManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The home screen: the driver's home and the hitch home, one tab each. Entering it starts the
 * memory monitor and the detector that ends the process once the app's last screen is gone.
 */
class MainActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.tab_home).setOnClickListener { showTab(TAB_HOME) }
        findViewById<View>(R.id.tab_sfc).setOnClickListener { showTab(TAB_SFC) }
        // On recreation the fragment manager brings back the shown tab, so only a fresh start
        // shows home.
        if (savedInstanceState == null) showTab(TAB_HOME)
        // Unregistered in onDestroy; the registration lasts exactly as long as the activity.
        EventBus.getDefault().register(this)
        ProcessKillDetector.entryAppHome(application)
        MemoryDetectManager.startMemoryMonitor()
    }

    /** Event 2 asks for the driver's home. */
    @Subscribe
    fun onHomeEvent(event: HomeEventModel.Event) {
        // Events of any other type are ignored.
        if (event.type == 2) showTab(TAB_HOME)
    }

    private fun showTab(tab: String) {
        findViewById<View>(R.id.tab_home).isSelected = tab == TAB_HOME
        findViewById<View>(R.id.tab_sfc).isSelected = tab == TAB_SFC
        // replace removes the other tab's fragment, so only the shown tab is found again; a switch
        // builds the other one anew.
        val fragment = supportFragmentManager.findFragmentByTag(tab) ?: createTab(tab)
        // Committed at once so the tag lookup above sees it, and with state loss allowed so an
        // event after onSaveInstanceState does not throw.
        supportFragmentManager.beginTransaction().replace(R.id.home_container, fragment, tab).commitNowAllowingStateLoss()
    }

    private fun createTab(tab: String): Fragment = if (tab == TAB_HOME) {
        ServiceLocator.getService(HomeBusinessServiceProvider::class.java).get().getHHHomeFragment()
    } else {
        ServiceLocator.getService(SFCBusinessServiceProvider::class.java).get().getHomeFragment()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        MemoryDetectManager.onDestroy()
        super.onDestroy()
    }

    private companion object {
        /**
         * The tab names double as fragment tags for findFragmentByTag.
         */
        const val TAB_HOME = "home"
        const val TAB_SFC = "sfc"
    }
}
