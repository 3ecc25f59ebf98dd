/*
 * Shared compile-time constants for the audio player, all public static final; because Java
 * inlines such values where they are read, changing one needs the classes using it recompiled.
 */
package com.didi.sdk.foundation.msg_audio_player.config;

public final class PlayerConfig {

    public static final String armAllKey = "armAll";
    public static final String kfArmAllKey = "kfArmAll";
    public static final String hhCode = "hh";
    public static final String kfCode = "kf";

    /**
     * Fixed at false, so any check against this flag sees it off.
     */
    public static final boolean featureEnabled = false;

    public static final String version = "1.0";
    public static final String kfSource = "kf";
    public static final String apiPackage = "com.didi.sdk.foundation.msg_audio_player.api";
    public static final String buildType = "release";

    public static final int defaultLevel = 1;

}
