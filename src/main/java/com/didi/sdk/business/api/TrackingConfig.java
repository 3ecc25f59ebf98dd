package com.didi.sdk.business.api;

import android.app.Application;

/**
 * How analytics runs: for the app, and whether the user agreed only in part (then only what the
 * partial agreement allows is tracked).
 */
public final class TrackingConfig {
    public final Application app;
    public final boolean partialAuthorized;

    private TrackingConfig(Application app, boolean partialAuthorized) {
        this.app = app;
        this.partialAuthorized = partialAuthorized;
    }

    public static final class Builder {
        /**
         * False unless set, which puts the analytics SDK in its default state.
         */
        private boolean partialAuthorized;

        public Builder setPartialAuthorized(boolean partialAuthorized) {
            this.partialAuthorized = partialAuthorized;
            return this;
        }

        public TrackingConfig build(Application app) {
            // The app is given only here and is not checked for null.
            return new TrackingConfig(app, partialAuthorized);
        }
    }
}
