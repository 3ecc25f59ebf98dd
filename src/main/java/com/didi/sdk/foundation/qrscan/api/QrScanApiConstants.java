/*
 * Constants for the QR-scan API package. It has its own package name but the same debug flag,
 * release build type, type, arm-all and channel tags as the push constants.
 */
package com.didi.sdk.foundation.qrscan.api;

/**
 * Constants
 */
public final class QrScanApiConstants {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.qrscan.api";

    public static final String KF_TYPE = "kf";

    public static final String KF_ARM_ALL = "kfArmAll";
    public static final String ARM_ALL = "armAll";

    public static final String KF_CHANNEL = "kf";
    public static final String HH = "hh";
}
