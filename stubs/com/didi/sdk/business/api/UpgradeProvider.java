package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.business.api.app.AppInfo;
import com.didichuxing.foundation.service.ServiceLocator;

/**
 * Stand-in for the upgrade SDK's source of app facts: the AppInfo the app registers as a service.
 */
public final class UpgradeProvider {
    private static final UpgradeProvider INSTANCE = new UpgradeProvider();

    private UpgradeProvider() {
    }

    public static UpgradeProvider getInstance() {
        return INSTANCE;
    }

    public AppInfo getAppInfo(Application app) {
        return ServiceLocator.getService(AppInfo.class).get();
    }
}
