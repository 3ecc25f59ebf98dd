package com.didi.map.constant;

/** Stand-in for the map SDK's hosts: whether route requests are signed, and the route server. */
public final class HostConstant {
    public static boolean ISENCRYPT = true;

    private HostConstant() {
    }

    public static String getROUTE_SERVER() {
        return "http://127.0.0.1/";
    }
}
