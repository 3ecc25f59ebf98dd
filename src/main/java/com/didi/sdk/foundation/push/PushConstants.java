package com.didi.sdk.foundation.push;

/**
 * Compile-time flags and identifiers for the push module; DEBUG is a constant false, so any branch
 * guarded by it never runs.
 */
public final class PushConstants {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.push";

    public static final String KF_TYPE = "kf";

    public static final String KF_ARM_ALL = "kfArmAll";
    public static final String ARM_ALL = "armAll";

    public static final String KF_CHANNEL = "kf";
    public static final String HH = "hh";
}
