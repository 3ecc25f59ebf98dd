package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.order.ServingProvider;

/**
 * The order being served, if any: the order-serving module sets it when serving starts and clears
 * it when serving ends.
 */
public final class ServingManager {

    private static final ServingManager INSTANCE = new ServingManager();

    private volatile ServingProvider serving;

    private ServingManager() {
    }

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        // True from a non-null setServing until it is set to null.
        return serving != null;
    }

    /** The serving host, which opens an order's chat. */
    public Serving getServing() {
        // Not tied to the provider above; returned even when nothing is served.
        return Serving.getInstance();
    }

    public void setServing(ServingProvider serving) {
        this.serving = serving;
    }
}
