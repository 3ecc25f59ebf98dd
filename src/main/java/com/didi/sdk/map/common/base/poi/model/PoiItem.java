package com.didi.sdk.map.common.base.poi.model;

import com.sdk.poibase.model.RpcPoi;

/** A POI in a list, with what the list shows beside it. */
public class PoiItem {
    /**
     * Fixed at construction; the wrapper never replaces the POI.
     */
    private final RpcPoi poi;

    public PoiItem(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }
}
