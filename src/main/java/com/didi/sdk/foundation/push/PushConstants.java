/*
 * Compile-time constants for the push module: a debug flag that is off, a release build type, the
 * package name, channel and type tags, broadcast action names for link online and offline states,
 * and toggle key strings.
 */
package com.didi.sdk.foundation.push;

public final class PushConstants {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.push";

    public static final String KF_TYPE = "kf";

    public static final String KF_ARM_ALL = "kfArmAll";
    public static final String ARM_ALL = "armAll";

    public static final String KF_CHANNEL = "kf";
    public static final String HH = "hh";

    /**
     * The connected action's value names the online state, pairing with the offline action below.
     */
    public static final String ACTION_PUSH_CONNECTED = "action_link_state_online";
    public static final String ACTION_LINK_STATE_OFFLINE = "action_link_state_offline";

    /**
     * Groups toggle key names: one for a connection timeout and one for connection monitoring.
     */
    public static final class ApolloToggles {
        public static final String KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout";
        public static final String DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor";
    }
}
