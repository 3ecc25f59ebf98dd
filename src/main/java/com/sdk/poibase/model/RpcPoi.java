package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A place (POI) as the POI server returns it.
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    /** A POI with a place on the map. */
    public boolean isValid() {
        return isBaseInfoValid();
    }

    /** True when there is base info with a real position (not 0,0). */
    public boolean isBaseInfoValid() {
        // Only the exact point 0,0 counts as no position, so lat 0 with lng 5 still passes.
        return base_info != null && !(base_info.lat == 0.0 && base_info.lng == 0.0);
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + "}";
    }
}
