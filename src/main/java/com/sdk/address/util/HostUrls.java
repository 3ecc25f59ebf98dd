package com.sdk.address.util;

public class HostUrls {

    private static final String COMMON_HOST = "https://common.api.example";

    private static final String POI_MAP_HOST = "https://poi.map.example";

    /**
     * Returns the literal string directly instead of the constant, so changing COMMON_HOST alone
     * does not change this result.
     */
    public static String getCommonHost() {
        return "https://common.api.example";
    }
}
