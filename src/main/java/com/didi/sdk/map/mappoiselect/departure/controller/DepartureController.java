package com.didi.sdk.map.mappoiselect.departure.controller;

import com.sdk.poibase.model.RpcPoi;

/** Drives the departure pick: the chosen departure POI, and the marker-shown notice. */
public interface DepartureController {
    RpcPoi getDeparturePoi();

    /**
     * Whether notifyMarkerShown should run now; the controller decides.
     */
    boolean shouldNotifyMarkerShown();

    void notifyMarkerShown();
}
