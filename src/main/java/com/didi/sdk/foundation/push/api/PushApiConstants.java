/*
 * Holds the same constants as the push module for the push API package: debug off, release build
 * type, its own package name, and the same type, arm-all and channel tags.
 */
package com.didi.sdk.foundation.push.api;

/**
 * 配置参数
 */
public final class PushApiConstants {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.push.api";

    public static final String KF_TYPE = "kf";

    public static final String KF_ARM_ALL = "kfArmAll";
    public static final String ARM_ALL = "armAll";

    public static final String KF_CHANNEL = "kf";
    public static final String HH = "hh";
}
