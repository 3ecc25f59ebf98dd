/*
 * Sends tracking events to OmegaSDK, adding order fields from the current pay params when they
 * exist.
 */
package com.kf.universal.base.tracking;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.params.ParamSpi;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void track(final String eventId) {
        track(eventId, null);
    }

    public static void track(final String eventId, Map<String, Object> mapExtra) {
        UniversalPayParams params = ParamSpi.getParams();
        // With no params, the caller's map, possibly null, is sent unchanged. Otherwise a caller's
        // map is modified in place, and these five keys replace any same-named values.
        if (params != null) {
            if (mapExtra == null) {
                mapExtra = new HashMap<>();
            }
            mapExtra.put(PayConstants.ParamKeys.BUSINESS_ID, params.bid);
            mapExtra.put(PayConstants.ParamKeys.ORDER_ID, params.oid);
            mapExtra.put(PayConstants.ParamKeys.ORDER_STATUS, params.orderStatus);
            mapExtra.put(PayConstants.ParamKeys.CARLEVEL, params.carLevel);
            // Prepaid orders always report source 1, whatever params.source holds.
            mapExtra.put(PayConstants.ParamKeys.SOURCE, params.isPrepay ? 1 : params.source);
        }
        OmegaSDK.trackEvent(eventId, mapExtra);
    }
}
