package com.didi.sdk.business.api;

/**
 * Types of the map service.
 */
public interface MapServiceProvider {

    /** A place on the map. */
    interface Poi {
    }
}
