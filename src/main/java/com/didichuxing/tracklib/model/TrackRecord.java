package com.didichuxing.tracklib.model;

/** A recorded sample, stamped with when it was taken (ms). */
public class TrackRecord {
    private final long timeStamp;

    public TrackRecord(long timeStamp) {
        // Expiry compares this with System.currentTimeMillis(), so pass wall-clock milliseconds.
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
