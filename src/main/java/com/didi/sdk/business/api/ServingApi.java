package com.didi.sdk.business.api;

/**
 * Types of the order-serving service.
 */
public interface ServingApi {

    /** An order being served, with its serving mode and level. */
    interface ServingOrder {
        /**
         * Both are plain ints read from the order being served.
         */
        int getServingMode();

        int getServingLevel();
    }
}
