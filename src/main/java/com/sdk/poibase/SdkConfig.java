/*
 * Holds fixed build settings: the SDK version string, build type, package name, debug and test
 * flags both off, platform id 1, debug and release service base addresses, and an empty-string
 * value.
 */
package com.sdk.poibase;

/**
 * 当前Sdk的版本信息及项目配置文件
 */

public final class SdkConfig {
    public static final String sdkVersion = "5.0.0";
    public static final String buildType = "release";
    public static final String packageName = "com.sdk.poibase";
    public static final boolean debugMode = false;
    public static final boolean testMode = false;
    public static final int platformId = 1;
    public static final String debugBaseUrl = "http://100.69.101.40:8095";
    public static final String releaseBaseUrl = "https://poi.map-service.example";
    public static final String emptyValue = "";
}
