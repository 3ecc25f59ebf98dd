package com.didi.common.map.model;

/** Stand-in for the map SDK's camera move: a new target, with a new zoom if it is not NaN. */
public class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
