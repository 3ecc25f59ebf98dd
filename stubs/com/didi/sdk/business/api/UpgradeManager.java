package com.didi.sdk.business.api;

import com.didi.sdk.business.api.app.AppInfo;
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

/**
 * Stand-in for the upgrade SDK: takes its config; no version check is made here.
 */
public final class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(AppInfo appInfo) {
    }

    public void setConfig(SimpleUpgradeConfigAdapter adapter) {
    }
}
