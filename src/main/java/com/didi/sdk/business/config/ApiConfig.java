/*
 * Holds compile-time constants for the passport api package: tag strings, a kf alias, a release
 * build type and a false enabled flag.
 */
package com.didi.sdk.business.config;

public final class ApiConfig {

    public static final String kfAlias = "kf";
    public static final boolean enabled = false;
    public static final String apiPackage = "com.didi.sdk.business.passport.api";
    public static final String kfArmAllTag = "kfArmAll";
    public static final String armAllTag = "armAll";
    public static final String kfTag = "kf";
    public static final String hhTag = "hh";
    public static final String buildType = "release";
}
