/*
 * Holds compile-time constants for the pay module: tag strings, a kf alias, version 1.0, schema 1,
 * a release build type and a false enabled flag.
 */
package com.didi.sdk.business.pay.config;

public final class PayConfig {

    public static final boolean enabled = false;

    public static final String version = "1.0";

    public static final String kfAlias = "kf";

    public static final int schema = 1;

    /**
     * This points to a pay.api package, while the class itself sits in pay.config.
     */
    public static final String apiPackage = "com.didi.sdk.business.pay.api";

    public static final String kfArmAllTag = "kfArmAll";
    public static final String armAllTag = "armAll";
    public static final String kfTag = "kf";
    public static final String hhTag = "hh";
    
    public static final String buildType = "release";
}
