package com.didi.sdk.business.api.upgrade;

/**
 * Stand-in for the upgrade SDK's config: where it asks for new versions.
 */
public class SimpleUpgradeConfigAdapter {
    public String getHost() {
        return "";
    }
}
