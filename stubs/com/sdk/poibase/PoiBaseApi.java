package com.sdk.poibase;

/** Stand-in for the POI server's API (search, reverse geocoding); no server is asked here. */
public interface PoiBaseApi {
}
