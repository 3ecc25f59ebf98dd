package com.didichuxing.bigdata.dp.locsdk;

/** Stand-in for the location SDK's update settings: who asks, and how often. */
public class DIDILocationUpdateOption {
    public enum IntervalMode {
        HIGH_FREQUENCY,
        NORMAL,
        LOW_FREQUENCY
    }

    private String moduleKey;
    private IntervalMode interval = IntervalMode.NORMAL;

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public void setInterval(IntervalMode interval) {
        this.interval = interval;
    }
}
