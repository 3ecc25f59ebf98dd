package com.didi.tools.jvmti.settings;

import java.util.Collection;
import java.util.Collections;

/** Stand-in for the JVMTI APM's remote settings: the agent is off and no model is blocked. */
public final class JvmtiSettings {
    private JvmtiSettings() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static Collection<String> getBlockList() {
        return Collections.emptyList();
    }
}
