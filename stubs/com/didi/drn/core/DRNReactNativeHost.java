package com.didi.drn.core;

import android.app.Application;

import com.facebook.react.ReactInstanceManager;

/**
 * Stand-in for the DRN engine's React Native host: it owns the (stand-in) instance manager.
 */
public class DRNReactNativeHost {
    private final ReactInstanceManager reactInstanceManager;

    public DRNReactNativeHost(Application application) {
        reactInstanceManager = new ReactInstanceManager(application);
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
