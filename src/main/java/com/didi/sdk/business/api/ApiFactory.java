package com.didi.sdk.business.api;

import android.app.Application;

import com.didichuxing.foundation.service.ServiceLocator;

/**
 * Configs the API module already holds.
 */
public final class ApiFactory {

    private static final ApiFactory INSTANCE = new ApiFactory();

    private ApiFactory() {
    }

    public static ApiFactory getInstance() {
        return INSTANCE;
    }

    /** The log config the log storage service already has, or null when it has none. */
    public LogConfig createConfig(Application app) {
        // Looked up on every call, so a service registered later is found.
        StorageServiceApi storage = ServiceLocator.getService(StorageServiceApi.class).get();
        // Null when no storage service is registered.
        return storage != null ? storage.getConfig() : null;
    }
}
