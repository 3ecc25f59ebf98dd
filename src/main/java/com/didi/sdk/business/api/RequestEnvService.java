package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The server environment requests go to: one base URL (a setting; runs and tests point it at a
 * local server) from which every host is taken, and the params common to every request.
 */
public final class RequestEnvService {

    private static final RequestEnvService INSTANCE = new RequestEnvService();
    private static final String ENV_ONLINE = "online";

    /**
     * Volatile so a base URL set on one thread is seen by requests on others. Every host getter
     * below returns this same value.
     */
    private volatile String baseUrl = "https://api.driver.example/";

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    public static RequestEnvService get() {
        return INSTANCE;
    }

    public static RequestEnvService instance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        // The stored value always ends in "/", so a path can follow it directly: a base ending in
        // ":8080" gets "/" added, one ending in "/" is kept. A null argument throws.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public String getEnv() {
        // Always reports online, whatever base URL is set.
        return ENV_ONLINE;
    }

    public String getRequestEnv() {
        return getEnv();
    }

    public String getEnvUrl() {
        return baseUrl;
    }

    public String getHost() {
        return baseUrl;
    }

    public String getSfcHost() {
        return baseUrl;
    }

    public String getOrderListHost() {
        return baseUrl;
    }

    public String getPayHost() {
        return baseUrl;
    }

    public String getApiV1DriverUrl() {
        return baseUrl;
    }

    public String getToken() {
        return DriverInfoService.getInstance().getTicket();
    }

    public String getOrderToken() {
        return getToken();
    }

    /** The signed-in driver's token and uid, sent with every request that asks for them. */
    public Map<String, Object> getCommonParams() {
        // A new map on every call, so a caller may add to it without changing what others get.
        // Both values go in as DriverInfoService returns them; HashMap keeps nulls.
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("uid", DriverInfoService.getInstance().getUid());
        return params;
    }

    public Map<String, Object> getParams() {
        return getCommonParams();
    }

    public Map<String, Object> getEnvParams() {
        return getCommonParams();
    }
}
