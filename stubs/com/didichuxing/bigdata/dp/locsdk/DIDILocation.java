package com.didichuxing.bigdata.dp.locsdk;

/**
 * Stand-in for the location SDK's fix: a position and when it was taken.
 */
public class DIDILocation {
    private final double latitude;
    private final double longitude;
    private final long time;

    public DIDILocation(double latitude, double longitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }
}
