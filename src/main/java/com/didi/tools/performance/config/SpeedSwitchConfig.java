package com.didi.tools.performance.config;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** The performance switches as the remote toggles give them now. */
public final class SpeedSwitchConfig {
    private static final String TOGGLE = "performance_speed_switch";

    private SpeedSwitchConfig() {
    }

    public static boolean isPageSpeedEnable() {
        // These switches are off unless the remote toggle allows them.
        return Apollo.getToggle("page_speed_enable", false).allow();
    }

    public static boolean isLaunchSpeedEnable() {
        return Apollo.getToggle("launch_speed_enable", false).allow();
    }

    public static String getNetConfig() {
        IToggle toggle = Apollo.getToggle(TOGGLE, false);
        // This is empty when the toggle is off or has no net_config parameter.
        return toggle.allow() ? toggle.getExperiment().getParam("net_config", "") : "";
    }
}
