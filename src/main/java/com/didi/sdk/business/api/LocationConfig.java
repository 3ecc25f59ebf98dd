package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * How the location service runs: the app, its source and key, and the callback that tells it the
 * driver's state and how to keep the current city up to date.
 */
public final class LocationConfig {

    /**
     * Asked again on every city update, so its answers may change while the service runs.
     */
    public interface Callback {
        CityUpdateProvider getCityUpdateProvider();

        /**
         * A lookup runs only while isOnline or isServing is true. Otherwise the service waits one
         * update interval and asks again.
         */
        boolean isOnline();

        boolean isServing();

        /** Where and how often the city is looked up from the position. */
        interface CityUpdateProvider {
            String getBaseUrl();

            /**
             * The wait between lookups, also used while offline or without a fix.
             */
            long getUpdateInterval();

            /**
             * Lookups retried at once after a failure before the service falls back to the update
             * interval.
             */
            int getMaxRetryGeoCount();

            boolean isDebug();

            String getApiPath();
        }
    }

    public final Application app;
    public final SourceType sourceType;
    public final String key;
    /**
     * When false, init queues no lookup, and the city stays at id 0 with a null name.
     */
    public final boolean enable;
    public final String mode;
    public final Callback callback;

    /**
     * Copies the builder's values once. Builder changes after build() do not reach this config.
     */
    private LocationConfig(Builder b) {
        app = b.app;
        sourceType = b.sourceType;
        key = b.key;
        enable = b.enable;
        mode = b.mode;
        callback = b.callback;
    }

    public static final class Builder {
        private Application app;
        private SourceType sourceType;
        private String key;
        private boolean enable;
        private String mode;
        private Callback callback;

        public Builder app(Application app) {
            this.app = app;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder mode(String mode) {
            this.mode = mode;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}
