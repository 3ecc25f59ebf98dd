package com.sdk.poibase.model.city;

import java.io.Serializable;

/** A city: its id and name. */
public class RpcCity implements Serializable {
    /**
     * An int field, so an id that was never set reads as 0, not null.
     */
    public int cityId;
    public String name;
}
