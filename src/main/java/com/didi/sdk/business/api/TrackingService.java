package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting;
import com.didichuxing.omega.sdk.init.OmegaSDK;

/**
 * Analytics set-up: a partial agreement puts the analytics SDK in its partially authorized state.
 */
public final class TrackingService {

    private static final TrackingService INSTANCE = new TrackingService();

    private TrackingConfig config;

    private TrackingService() {
    }

    public static TrackingService getInstance() {
        return INSTANCE;
    }

    public void setConfig(TrackingConfig config) {
        // Needs a non-null config. Each call sets the SDK user state again, so a later call can
        // switch partial back to default.
        this.config = config;
        OmegaSDK.setUserState(config.partialAuthorized
                ? OMGUserStateSetting.OMGUserState.OMGUserStatePartialAuthorized
                : OMGUserStateSetting.OMGUserState.OMGUserStateDefault);
    }

    public TrackingConfig getConfig() {
        return config;
    }
}
