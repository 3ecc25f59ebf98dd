package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote-toggle SDK's toggle state: on or off, and its params, under the several
 * names the SDK's callers use.
 */
public class ApolloInfo implements IExperiment {
    private final String name;
    private final boolean allow;
    private final Map<String, Object> params;

    ApolloInfo(String name, boolean allow, Map<String, ?> params) {
        this.name = name;
        this.allow = allow;
        this.params = params == null ? Collections.emptyMap() : new HashMap<>(params);
    }

    public String getName() {
        return name;
    }

    public boolean allow() {
        return allow;
    }

    public boolean getAllow() {
        return allow;
    }

    public boolean isAllow() {
        return allow;
    }

    public boolean isAllowed() {
        return allow;
    }

    public boolean isEnabled() {
        return allow;
    }

    public boolean isAvailable() {
        return allow;
    }

    public boolean isOpen() {
        return allow;
    }

    public IExperiment getExperiment() {
        return this;
    }

    public IExperiment getParams() {
        return this;
    }

    public IExperiment getConfig() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        if (value == null || defaultValue == null) {
            return value == null ? defaultValue : (T) value;
        }
        try {
            if (defaultValue instanceof String) {
                return (T) String.valueOf(value);
            }
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString()));
            }
            if (defaultValue instanceof Long) {
                return (T) Long.valueOf(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString()));
            }
            if (defaultValue instanceof Float) {
                return (T) Float.valueOf(value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString()));
            }
            if (defaultValue instanceof Double) {
                return (T) Double.valueOf(value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString()));
            }
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(value.toString());
            }
            return defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public String getHitGroup() {
        return getParam("hit_group", "");
    }

    @Override
    public String getStringParam(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return getParam(key, defaultValue);
    }

    @Override
    public int getIntValue(String key, int defaultValue) {
        return getParam(key, defaultValue);
    }
}
