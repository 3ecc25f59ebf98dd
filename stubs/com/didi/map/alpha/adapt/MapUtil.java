package com.didi.map.alpha.adapt;

/** Stand-in for the map SDK's helpers: the user agent its requests carry. */
public final class MapUtil {
    private MapUtil() {
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "Android");
    }
}
