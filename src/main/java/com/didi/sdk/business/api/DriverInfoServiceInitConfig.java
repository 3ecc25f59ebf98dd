package com.didi.sdk.business.api;

import java.util.List;

/**
 * What the sign-in service takes from the app: the protocol list and whether it is signed.
 */
public interface DriverInfoServiceInitConfig {
    /**
     * The protocol entries listed on the login page.
     */
    List<DriverInfoServiceProvider.Law> getLawList();

    /**
     * Read afresh on each DriverInfoService.isPrivacyProtocolSigned call.
     */
    boolean isPrivacyProtocolSigned();
}
