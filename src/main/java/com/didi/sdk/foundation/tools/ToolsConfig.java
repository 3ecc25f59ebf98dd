/*
 * Compile-time constants for the tools module: flavor tags, a debug flag set to false, this
 * package's name and a release build type, with no version name or code.
 */
package com.didi.sdk.foundation.tools;

public final class ToolsConfig {
    public static final String kfTag = "kf";
    public static final String kfArmAllTag = "kfArmAll";
    public static final boolean debugEnabled = false;
    public static final String armAllTag = "armAll";
    public static final String hhTag = "hh";
    public static final String kfFlavor = "kf";
    public static final String packageName = "com.didi.sdk.foundation.tools";
    public static final String buildType = "release";
}
