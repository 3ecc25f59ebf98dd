package com.didi.sdk.business.api;

import android.content.Context;

/**
 * Where a service fetches from: a base URL and a path.
 */
public final class RequestBuilder<T> {
    private final String baseUrl;
    private final String path;

    private RequestBuilder(String baseUrl, String path) {
        this.baseUrl = baseUrl;
        this.path = path;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPath() {
        return path;
    }

    public static final class Builder {
        private String baseUrl;
        private String path;

        /** The context the fetch runs in: the app's, which the network layer has already. */
        public Builder context(Context context) {
            // The context is not kept; the call only keeps the chain going.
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
            // Nothing is checked here: an unset base URL or path builds as null.
            return new RequestBuilder<>(baseUrl, path);
        }
    }
}
