/*
 * Compile-time constants for the storage module: flavor tags, a debug flag that is off, version
 * "1.0" with code 1, the storage package name and a release build type.
 */
package com.didi.sdk.foundation.storage;

public final class StorageConfig {
    public static final String armAllTag = "armAll";
    public static final String kfArmAllTag = "kfArmAll";
    public static final String hhTag = "hh";
    public static final String kfTag = "kf";
    public static final boolean debugEnabled = false;
    public static final String version = "1.0";
    public static final String kfFlavor = "kf";
    public static final int versionCode = 1;
    public static final String packageName = "com.didi.sdk.foundation.storage";
    public static final String buildType = "release";
}
