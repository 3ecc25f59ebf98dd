package com.didi.sdk.business.api;

/**
 * Stand-in for the React Native engine's entry: keeps the options; no JS runs here.
 */
public final class DRNEngine {
    private static final DRNEngine INSTANCE = new DRNEngine();

    private DRNOptions options;

    private DRNEngine() {
    }

    public static DRNEngine getInstance() {
        return INSTANCE;
    }

    public void setConfig(DRNOptions options) {
        this.options = options;
    }

    public DRNOptions getConfig() {
        return options;
    }
}
