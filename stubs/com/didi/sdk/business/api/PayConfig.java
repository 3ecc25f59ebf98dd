package com.didi.sdk.business.api;

/**
 * Stand-in for the pay SDK's configuration: what the app tells it about the payer.
 */
public final class PayConfig {
    private PayConfig() {
    }

    public interface Provider {
        String getUserId();

        String getMerchantId();

        String getPayHost();

        int getPayType();
    }
}
