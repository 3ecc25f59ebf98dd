/*
 * Holds compile-time constants for the securityreport package: tag strings, a kf alias, a release
 * build type and a false enabled flag, with no version or schema.
 */
package com.didi.sdk.business.securityreport;

public final class SecurityReportConfig {

    public static final String kfArmAllTag = "kfArmAll";
    public static final String kfTag = "kf";
    /**
     * This literal is inlined at compile time into any class that reads it.
     */
    public static final boolean enabled = false;
    public static final String armAllTag = "armAll";
    public static final String hhTag = "hh";
    public static final String buildType = "release";
    public static final String kfAlias = "kf";

    public static final String apiPackage = "com.didi.sdk.business.securityreport";
}
