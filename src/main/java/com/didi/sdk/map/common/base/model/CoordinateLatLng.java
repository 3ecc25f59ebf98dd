package com.didi.sdk.map.common.base.model;

import com.didi.common.map.model.LatLng;

/** A coordinate with the name of its coordinate system (wgs84, gcj02). */
public class CoordinateLatLng {
    public final LatLng latLng;
    /**
     * Names the system, such as wgs84 or gcj02, that latLng's values are in.
     */
    public final String coordType;

    public CoordinateLatLng(LatLng latLng, String coordType) {
        this.latLng = latLng;
        this.coordType = coordType;
    }
}
