package com.sdk.poibase;

import android.content.Context;

/** Stand-in for the POI server API's factory: one API per process. */
public final class PoiBaseApiFactory {
    private static PoiBaseApi instance;

    private PoiBaseApiFactory() {
    }

    public static synchronized PoiBaseApi getInstance(Context appContext, boolean needMap) {
        if (instance == null) {
            instance = new PoiBaseApi() {
            };
        }
        return instance;
    }
}
