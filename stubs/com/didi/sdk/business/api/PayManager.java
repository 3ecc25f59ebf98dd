package com.didi.sdk.business.api;

/**
 * Stand-in for the pay SDK: takes the app's provider; no payment is ever made here.
 */
public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void setProvider(PayConfig.Provider provider) {
    }
}
