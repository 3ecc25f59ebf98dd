package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the security service starts with: the app and whether the company mode applies.
 */
public final class SecurityInitParams {
    private final Application application;
    private final boolean com;

    /**
     * Both values are fixed here and never checked; the application may be null.
     */
    public SecurityInitParams(Application application, boolean com) {
        this.application = application;
        this.com = com;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isCom() {
        return com;
    }
}
