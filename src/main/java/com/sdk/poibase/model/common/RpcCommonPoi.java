package com.sdk.poibase.model.common;

import java.io.Serializable;

/** A common address (home, company): where it is. */
public class RpcCommonPoi implements Serializable {
    public String address;
    public String poi_id;
    /**
     * Named longitude and latitude here, unlike lat and lng in RpcPoiBaseInfo; don't mix them up
     * when copying.
     */
    public double longitude;
    public double latitude;
}
