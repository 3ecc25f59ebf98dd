/*
 * Compile-time constants for the share API module: flavor tags, a debug flag set to false, version
 * name "1.0" and code 1, this module's package name and a release build type.
 */
package com.didi.sdk.foundation.share.api;

public final class ShareApiConfig {
    public static final String armAllTag = "armAll";
    public static final String kfArmAllTag = "kfArmAll";
    public static final String hhTag = "hh";
    public static final String kfTag = "kf";
    /**
     * Because it is a static final constant, code that reads this flag keeps the value it was
     * built with until it is rebuilt.
     */
    public static final boolean debugEnabled = false;
    public static final String version = "1.0";
    public static final String kfFlavor = "kf";
    public static final int versionCode = 1;
    public static final String packageName = "com.didi.sdk.foundation.share.api";
    public static final String buildType = "release";
}
