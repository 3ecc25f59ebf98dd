package com.sdk.poibase.model;

import java.io.Serializable;

/** A tag shown on a POI. */
public class RpcPoiTag implements Serializable {
    /**
     * Nothing here gives the name a default, so it may be null.
     */
    public String name;
}
