/*
 * Compile-time constants for the storage API module: flavor tags, a debug flag set to false,
 * version "1.0" and code 1, this package's name and a release build type.
 */
package com.didi.sdk.foundation.storage.api;

public final class StorageApiConfig {
    public static final String armAllTag = "armAll";
    public static final String kfArmAllTag = "kfArmAll";
    public static final String hhTag = "hh";
    public static final String kfTag = "kf";
    public static final boolean debugEnabled = false;
    public static final String version = "1.0";
    public static final String kfFlavor = "kf";
    public static final int versionCode = 1;
    public static final String packageName = "com.didi.sdk.foundation.storage.api";
    public static final String buildType = "release";
}
