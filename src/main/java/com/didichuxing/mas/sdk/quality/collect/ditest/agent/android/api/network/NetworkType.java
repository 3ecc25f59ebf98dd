/*
 * String labels naming the kinds of network connection, with separate values for no connection and
 * for an unrecognised one.
 */
package com.didichuxing.mas.sdk.quality.collect.ditest.agent.android.api.network;

public interface NetworkType {

    public static final String NONE = "none";
    public static final String WIFI = "wifi";
    public static final String CELLULAR = "cellular";
    public static final String BLUETOOTH = "bluetooth";
    public static final String ETHERNET = "ethernet";
    public static final String UNKNOWN = "unknown";
}
