package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * The basic facts of a place: id, name, address and position.
 */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public double lat;
    public double lng;
    public java.util.List<RpcPoiTag> poi_tag;
    public String srctag;

    @Override
    public String toString() {
        // Leaves out poi_tag and srctag, so two POIs that differ only in those print the same.
        return "RpcPoiBaseInfo{poi_id='" + poi_id + "', displayname='" + displayname + "', address='" + address
                + "', lat=" + lat + ", lng=" + lng + "}";
    }
}
