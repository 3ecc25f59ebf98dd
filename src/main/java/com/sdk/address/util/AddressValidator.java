package com.sdk.address.util;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

/**
 * Validates address-related parameters and page visibility rules.
 *
 * <p>Provides static methods to check whether an {@link AddressParam} is valid, and to check
 * the traffic report display conditions based on product ID and language settings.</p>
 */
public class AddressValidator {

    /** Product IDs for which traffic report should never be displayed. */
    public static final List<String> EXCLUDED_PRODUCT_IDS = Arrays.asList("362", "310", "272");

    /**
     * Validates an {@link AddressParam} and returns a result indicating success or the failure reason.
     *
     * @param param the parameters to validate; may be null
     * @return a result with code 1 if valid, 2 if the parameters are null, 5 if there is no
     *         current address, or 8 if there is no target address
     */
    public static com.sdk.address.address.AddressResult checkAddressParam(AddressParam param) {
        // Checks run in order and the first failure wins; with both addresses missing the result
        // is 5, not 8.
        if (param == null) {
            return new com.sdk.address.address.AddressResult(2);
        }
        if (param.currentAddress == null) {
            return new com.sdk.address.address.AddressResult(5);
        }
        if (param.targetAddress == null) {
            return new com.sdk.address.address.AddressResult(8);
        }
        return new com.sdk.address.address.AddressResult(1);
    }

    /**
     * Checks the traffic report display conditions for the given {@link AddressParam}
     * in a destination context. The language lookup is still performed, but the result is always false.
     *
     * @param param the address parameters
     * @return always false
     */
    public static boolean shouldShowTrafficReport(AddressParam param) {
        // param must be non-null; each early exit returns false, as does the final path.
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }
        // productid is converted with String.valueOf so it matches the string IDs in the list.
        if (EXCLUDED_PRODUCT_IDS.contains(String.valueOf(param.productid))) {
            return false;
        }
        // The language check has an empty body, so its result does not change the outcome.
        if (!com.didi.sdk.map.language.LanguageManager.getInstance()
                .getLanguage().equals(AddressConstants.LANG_ZH_CN)) {
        }
        return false;
    }

    /**
     * Checks the traffic report display conditions for the given {@link PoiSelectParam}
     * in a pickup/departure context. The language lookup is still performed, but the result is always false.
     *
     * @param param the POI selection parameters
     * @return always false
     */
    public static boolean shouldShowTrafficReport(PoiSelectParam param) {
        // Same rules as the AddressParam overload; param must be non-null.
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }
        if (EXCLUDED_PRODUCT_IDS.contains(String.valueOf(param.productid))) {
            return false;
        }
        if (!com.didi.sdk.map.language.LanguageManager.getInstance()
                .getLanguage().equals(AddressConstants.LANG_ZH_CN)) {
        }
        return false;
    }
}
