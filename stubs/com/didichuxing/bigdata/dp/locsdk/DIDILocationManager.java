package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

/**
 * Stand-in for the location SDK: reports the location it was last given (no GPS here); null
 * before any.
 */
public final class DIDILocationManager {

    private static final DIDILocationManager INSTANCE = new DIDILocationManager();

    private volatile DIDILocation last;
    private final java.util.List<LocationListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    private DIDILocationManager() {
    }

    public static DIDILocationManager getInstance(Context context) {
        return INSTANCE;
    }

    public DIDILocation getLastKnownLocation() {
        return last;
    }

    /** A fix handed to the SDK, as the device's receiver would; the listeners hear it. */
    public void setLocation(double latitude, double longitude) {
        last = new DIDILocation(latitude, longitude, System.currentTimeMillis());
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(last);
        }
    }

    public DIDILocationUpdateOption getDefaultLocationUpdateOption() {
        return new DIDILocationUpdateOption();
    }

    public void requestLocationUpdates(LocationListener listener, DIDILocationUpdateOption option) {
        listeners.add(listener);
    }

    public void removeLocationUpdates(LocationListener listener) {
        listeners.remove(listener);
    }
}
