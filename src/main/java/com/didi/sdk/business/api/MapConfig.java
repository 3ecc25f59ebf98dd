package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * What the map pages need from the app: the app, its source and the signed-in driver (read each
 * time a page asks).
 */
public final class MapConfig {

    /**
     * Asked each time a page needs the driver, so a change of sign-in shows without rebuilding the
     * config.
     */
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    /**
     * The Application, held under the name context.
     */
    public final Application context;
    public final SourceType sourceType;
    public final DriverInfoProvider driverInfoProvider;

    /**
     * Fields the builder never set stay null.
     */
    private MapConfig(Builder b) {
        context = b.context;
        sourceType = b.sourceType;
        driverInfoProvider = b.driverInfoProvider;
    }

    public static final class Builder {
        private Application context;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setContext(Application context) {
            this.context = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider provider) {
            this.driverInfoProvider = provider;
            return this;
        }

        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
