package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics of permission outcomes: the kind code, the permission and whether it was granted.
 */
public final class PermissionReporter {

    private static final PermissionReporter INSTANCE = new PermissionReporter();

    private PermissionReporter() {
    }

    public static PermissionReporter getInstance() {
        return INSTANCE;
    }

    /**
     * kind is reported as given. It is not checked against any set of codes.
     */
    public void reportGranted(int kind, PermissionServiceProvider.Permission permission) {
        report(kind, permission, true);
    }

    public void reportDenied(int kind, PermissionServiceProvider.Permission permission) {
        report(kind, permission, false);
    }

    /**
     * One event per outcome, with granted sent as 1 or 0. The scene and request code come from the
     * permission.
     */
    private void report(int kind, PermissionServiceProvider.Permission permission, boolean granted) {
        Map<String, Object> params = new HashMap<>();
        params.put("kind", kind);
        params.put("scene", permission.getScene());
        params.put("request_code", permission.getRequestCode());
        params.put("granted", granted ? 1 : 0);
        EventTracker.getInstance().trackEvent("hh_permission_result", params);
    }
}
