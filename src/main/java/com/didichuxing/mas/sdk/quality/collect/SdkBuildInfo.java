/*
 * Compile-time build constants for this collection package: a release build with debug off,
 * version name 1.0 and version code 1.
 */
package com.didichuxing.mas.sdk.quality.collect;

public final class SdkBuildInfo {

    public static final String BUILD_TYPE="release";
    public static final boolean DEBUG=false;
    public static final String VERSION_NAME="1.0";
    public static final String PACKAGE_NAME="com.didichuxing.mas.sdk.quality.collect";
    public static final int VERSION_CODE=1;

}
