package com.peltelin.driver

import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.app.compat.ProcessKillDetector
import com.peltelin.driver.util.MemoryDetectManager

/**
 * The home screen. Entering it starts the memory monitor and the detector that ends the process
 * once the app's last screen is gone.
 */
class MainActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ProcessKillDetector.entryAppHome(application)
        MemoryDetectManager.startMemoryMonitor()
    }

    override fun onDestroy() {
        MemoryDetectManager.onDestroy()
        super.onDestroy()
    }
}
