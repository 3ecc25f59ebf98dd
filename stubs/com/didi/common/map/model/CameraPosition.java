package com.didi.common.map.model;

/** Stand-in for the map SDK's camera: where it looks and at what zoom. */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
