package com.sdk.poibase;

/** Hears the POI page's search text (passed through the params). */
public interface SearchTextCallback {
}
