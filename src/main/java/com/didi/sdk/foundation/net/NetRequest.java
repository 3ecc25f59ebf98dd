package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the app's server: the API (a path under the base URL), its params, the HTTP
 * method and the thread the reply is delivered on. The builder takes the several names its callers
 * use for the same setting.
 */
public final class NetRequest {

    private final String baseUrl;
    private final String path;
    private final Map<String, Object> params;
    private final NetRequestType httpMethod;
    private final ThreadType threadType;
    /**
     * Kept for callers; sending never reads it.
     */
    private final String env;

    private NetRequest(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.path = builder.path;
        // Copied in insertion order, which is the order sent, and made read-only so later builder
        // changes do not reach a built request.
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
        this.httpMethod = builder.httpMethod;
        this.threadType = builder.threadType;
        this.env = builder.env;
    }

    /** The base URL given to the request; null when the environment's base URL applies. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The API path, e.g. "dGetTravelList" or "/server/msgmonitor/update". */
    public String getPath() {
        return path;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public NetRequestType getHttpMethod() {
        return httpMethod;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public String getEnv() {
        return env;
    }

    public static final class Builder {
        private String baseUrl;
        private String path;
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * Defaults: POST, reply on the main thread.
         */
        private NetRequestType httpMethod = NetRequestType.POST;
        private ThreadType threadType = ThreadType.MAIN;
        private String env;

        /** An absolute URL sets the base; anything else is the API path. */
        public Builder url(String url) {
            if (url != null && url.contains("://")) {
                baseUrl = url;
            } else {
                path = url;
            }
            return this;
        }

        public Builder setUrl(String url) {
            return url(url);
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            return baseUrl(baseUrl);
        }

        public Builder host(String host) {
            return baseUrl(host);
        }

        public Builder setHost(String host) {
            return baseUrl(host);
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder setPath(String path) {
            return path(path);
        }

        public Builder api(String api) {
            return path(api);
        }

        public Builder apiName(String api) {
            return path(api);
        }

        /**
         * Sets the API path despite its name; the NetRequestType overload sets the HTTP method.
         */
        public Builder method(String api) {
            return path(api);
        }

        public Builder operation(String api) {
            return path(api);
        }

        public Builder setOperation(String api) {
            return path(api);
        }

        public Builder setOperationName(String api) {
            return path(api);
        }

        public Builder setUri(String api) {
            return path(api);
        }

        public Builder method(NetRequestType httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder setHttpMethod(NetRequestType httpMethod) {
            return method(httpMethod);
        }

        public Builder setRequestType(NetRequestType httpMethod) {
            return method(httpMethod);
        }

        public Builder param(String key, Object value) {
            // A later value replaces an earlier one under the same key. Null is kept here and
            // dropped when sending.
            params.put(key, value);
            return this;
        }

        public Builder addParam(String key, Object value) {
            return param(key, value);
        }

        public Builder params(Map<String, ?> more) {
            // A null map is ignored.
            if (more != null) {
                params.putAll(more);
            }
            return this;
        }

        public Builder addParams(Map<String, ?> more) {
            return params(more);
        }

        public Builder setCommonParams(Map<String, ?> more) {
            return params(more);
        }

        public Builder token(String token) {
            return param("token", token);
        }

        public Builder env(String env) {
            this.env = env;
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            return threadType(threadType);
        }

        /** A request that needs no sign-in leaves the session token out. */
        public Builder setLogin(boolean login) {
            // Removes only a token already set, so token() after setLogin(false) still adds one.
            if (!login) {
                params.remove("token");
            }
            return this;
        }

        /** Replies are never cached here, so either value sends the request. */
        public Builder setCache(boolean cache) {
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
