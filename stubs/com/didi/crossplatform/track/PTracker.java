package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackerProperties;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the cross-platform tracker: a stage's start and end go to the analytics SDK. */
public class PTracker {
    private final TrackerProperties properties;

    public PTracker(TrackerProperties properties) {
        this.properties = properties;
    }

    public void commonEngineStart(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        OmegaSDK.trackEvent("tech_engine_start", attrs(indicator, extra));
    }

    public void commonEngineEnd(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
                                Map<String, Object> extra) {
        Map<String, Object> attrs = attrs(indicator, extra);
        attrs.put("success", success);
        attrs.put("error_msg", errorMsg);
        attrs.put("error_code", errorCode);
        OmegaSDK.trackEvent("tech_engine_end", attrs);
    }

    private Map<String, Object> attrs(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        Map<String, Object> attrs = new HashMap<>(extra);
        attrs.put("indicator", indicator.name);
        attrs.put("bid", properties.bid);
        attrs.put("sdk_version", properties.sdkVersion);
        attrs.put("iv", properties.iv);
        attrs.put("sdk_name", properties.sdkName);
        attrs.put("resource", properties.resource);
        return attrs;
    }
}
