package com.didi.sdk.business.api;

/** The permission analytics under the name some kinds use: {@link PermissionReporter}. */
public final class PermissionTracker {

    /**
     * No instances; only the static accessor below is meant to be called.
     */
    private PermissionTracker() {
    }

    /**
     * Delegates on every call, so this name keeps no state of its own.
     */
    public static PermissionReporter getInstance() {
        return PermissionReporter.getInstance();
    }
}
