/*
 * Holds compile-time constants for the omega api package: tag strings, a kf alias, version 1.0,
 * schema 1, a release build type and a false enabled flag.
 */
package com.didi.sdk.business.omega.api;

public final class OmegaConfig {

    public static final String hhTag = "hh";

    public static final String kfTag = "kf";

    public static final String armAllTag = "armAll";

    public static final String kfArmAllTag = "kfArmAll";

    /**
     * This static final literal is inlined into callers at compile time, so changing it means
     * recompiling them.
     */
    public static final boolean enabled = false;

    public static final String version = "1.0";

    public static final String kfAlias = "kf";

    public static final int schema = 1;

    public static final String apiPackage = "com.didi.sdk.business.omega.api";

    public static final String buildType = "release";
}
