package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

/**
 * Where the remote toggles come from (namespace) and the params sent when fetching them; the
 * toggles here are read from a local store, so the context and base URL are not kept.
 */
public final class ToggleInitConfig {

    public interface ParamsProvider {
        Map<String, Object> getParams();
    }

    private final String namespace;
    private final ParamsProvider paramsProvider;

    /**
     * Either field is null when its builder setter was not called; refresh checks the provider
     * before using it.
     */
    private ToggleInitConfig(Builder b) {
        namespace = b.namespace;
        paramsProvider = b.paramsProvider;
    }

    public String getNamespace() {
        return namespace;
    }

    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    public static final class Builder {
        private String namespace;
        private ParamsProvider paramsProvider;

        public Builder context(Context context) {
            // The context is dropped; only namespace and params provider are kept.
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            // The base URL is dropped as well; nothing in this config holds it.
            return this;
        }

        public Builder namespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder paramsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        public ToggleInitConfig build() {
            return new ToggleInitConfig(this);
        }
    }
}
