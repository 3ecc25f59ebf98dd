package com.didi.sdk.map.common.base.model;

/** A located point: latitude, longitude and altitude. */
public class LocationPoint {
    public double latitude;
    public double longitude;
    /**
     * Plain mutable fields, 0 until someone sets them.
     */
    public double altitude;
}
