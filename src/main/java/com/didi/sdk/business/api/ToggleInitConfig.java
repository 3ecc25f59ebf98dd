package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

/**
 * Where the remote toggles come from (base URL, namespace) and the params sent when fetching them.
 */
public final class ToggleInitConfig {

    public interface ParamsProvider {
        Map<String, Object> getParams();
    }

    private final Context context;
    private final String baseUrl;
    private final String namespace;
    private final ParamsProvider paramsProvider;

    private ToggleInitConfig(Builder b) {
        context = b.context;
        baseUrl = b.baseUrl;
        namespace = b.namespace;
        paramsProvider = b.paramsProvider;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getNamespace() {
        return namespace;
    }

    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    public static final class Builder {
        private Context context;
        private String baseUrl;
        private String namespace;
        private ParamsProvider paramsProvider;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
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
