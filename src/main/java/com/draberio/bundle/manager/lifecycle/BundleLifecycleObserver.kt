package com.draberio.bundle.manager.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.draberio.bundle.manager.core.BundleUpdater
import com.draberio.bundle.manager.util.getForeBackInterval
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Back in the foreground, brings the bundles up to date unless that was done a short while ago. */
class BundleLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // lastUpdate starts at 0, so the first ON_START of the process always updates. The
        // interval is compared in ms.
        if (event == Lifecycle.Event.ON_START && System.currentTimeMillis() - BundleUpdater.lastUpdate >= getForeBackInterval()) {
            // lastUpdate changes only when an update ends, so another ON_START before then
            // launches a second one.
            GlobalScope.launch { BundleUpdater().update() }
        }
    }
}
