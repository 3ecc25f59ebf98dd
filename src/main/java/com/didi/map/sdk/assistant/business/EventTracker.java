/*
 * Sends analytics events to the Omega SDK through a fluent builder. of() names the event, param()
 * gathers key-value pairs in a HashMap, and track() hands both to OmegaSDK.trackEvent.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 *    统计该SDK产生的日志统计
 *
 */
public class EventTracker {

    private EventTracker() {}

    public static Builder of(String eventName) {
        return new Builder(eventName);
    }

    public static class Builder {
        private final Map<String, Object> params;
        private final String eventName;

        private Builder(String eventName) {
            this.params = new HashMap<String, Object>();
            this.eventName = eventName;
        }

        /**
         * Calling this twice with the same key keeps only the later value, because it is a plain
         * map put.
         */
        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public void track() {
            OmegaSDK.trackEvent(eventName, params);
        }
    }
}
