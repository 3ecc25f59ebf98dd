package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Where a service fetches from: a base URL and a path, with the context it runs in.
 */
public final class RequestBuilder<T> {
    private final Context context;
    private final String baseUrl;
    private final String path;

    private RequestBuilder(Context context, String baseUrl, String path) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.path = path;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPath() {
        return path;
    }

    public static final class Builder {
        private Context context;
        private String baseUrl;
        private String path;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public <T> RequestBuilder<T> build() {
            return new RequestBuilder<>(context, baseUrl, path);
        }
    }
}
