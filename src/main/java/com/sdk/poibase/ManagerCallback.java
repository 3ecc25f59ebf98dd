package com.sdk.poibase;

/** Hears the POI page's manager (passed through the params). */
public interface ManagerCallback {
}
