package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

/**
 * Stand-in for the location SDK: reports the location it was last given (no GPS here); null
 * before any.
 */
public final class DIDILocationManager {

    private static final DIDILocationManager INSTANCE = new DIDILocationManager();

    private volatile DIDILocation last;

    private DIDILocationManager() {
    }

    public static DIDILocationManager getInstance(Context context) {
        return INSTANCE;
    }

    public DIDILocation getLastKnownLocation() {
        return last;
    }

    /** A fix handed to the SDK, as the device's receiver would. */
    public void setLocation(double latitude, double longitude) {
        last = new DIDILocation(latitude, longitude, System.currentTimeMillis());
    }
}
