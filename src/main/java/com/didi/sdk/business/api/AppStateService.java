package com.didi.sdk.business.api;

import com.didi.sdk.business.api.serving.ServingManager;

/**
 * The app's state as the process cares for it.
 */
public final class AppStateService {

    private static final AppStateService INSTANCE = new AppStateService();

    private AppStateService() {
    }

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    /** The process is not ended behind the driver while an order is being served. */
    public boolean isKillSkipped() {
        // Asks ServingManager on every call, so the answer follows serving as it starts and ends.
        return ServingManager.getInstance().isServing();
    }
}
