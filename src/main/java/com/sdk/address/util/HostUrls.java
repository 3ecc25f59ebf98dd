/*
 * Keeps base host URLs, and exposes only the common host through getCommonHost.
 */
package com.sdk.address.util;

public class HostUrls {

    private static final String COMMON_HOST = "https://common.api.example";

    private static final String POI_MAP_HOST = "https://poi.map.example";

    public static String getCommonHost() {
        return COMMON_HOST;
    }
}
