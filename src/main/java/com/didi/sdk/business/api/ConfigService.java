package com.didi.sdk.business.api;

import android.os.SystemClock;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.annotations.SerializedName;

/**
 * The server config: fetched from the server at start and again on request (a push asks for it),
 * kept in memory; it gives the server's clock and the driver's profile page.
 */
public final class ConfigService implements ConfigServiceProvider {

    private static final ConfigService INSTANCE = new ConfigService();

    /**
     * Kept so load(callback) can send the last request again, e.g. when a push asks for it.
     */
    private RequestBuilder<?> lastRequest;
    /**
     * Volatile, since the network callback writes it and other threads read it.
     */
    private volatile Config config;
    /** Server seconds minus the local clock's elapsed seconds when the config arrived. */
    private volatile long serverOffsetSeconds;
    /**
     * True once a config carried a server time; until then ServerTime uses the device clock.
     */
    private volatile boolean hasServerTime;

    private ConfigService() {
    }

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public ConfigServiceProvider getConfigServiceProvider() {
        return this;
    }

    public void fetch(RequestBuilder<?> request) {
        load(request);
    }

    @Override
    public void load(RequestBuilder<?> request) {
        // The new request replaces the remembered one before it is sent.
        lastRequest = request;
        load((Loader.Callback) null);
    }

    @Override
    public void load(Loader.Callback callback) {
        RequestBuilder<?> request = lastRequest;
        // Nothing to repeat before the first request: the callback hears failure at once.
        if (request == null) {
            if (callback != null) {
                callback.onLoaded(false);
            }
            return;
        }
        NetManager.getInstance().sendRequest(
                new NetRequest.Builder()
                        .baseUrl(request.getBaseUrl())
                        .path(request.getPath())
                        .params(RequestEnvService.getInstance().getCommonParams())
                        .build(),
                new NetRequestCallback<ConfigResponse>() {
                    @Override
                    public void onReceiveResponse(String id, ConfigResponse response) {
                        // A response without data keeps the earlier config.
                        if (response.data != null) {
                            config = response.data;
                            // A zero server_time keeps the earlier offset.
                            if (response.data.serverTime > 0) {
                                // E.g. server time 5,000 s with 1,200 s elapsed since boot gives
                                // an offset of 3,800.
                                serverOffsetSeconds = response.data.serverTime - SystemClock.elapsedRealtime() / 1000;
                                hasServerTime = true;
                            }
                        }
                        if (callback != null) {
                            // Success means data arrived, even without a server time.
                            callback.onLoaded(response.data != null);
                        }
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse response) {
                        // An error keeps the earlier config and offset.
                        if (callback != null) {
                            callback.onLoaded(false);
                        }
                    }
                });
    }

    public ServerTime getServerTime() {
        // A new view on each call; it reads the offset live, so it sees later updates.
        return new ServerTime();
    }

    /** The driver's profile page; its URL is null until the config has one. */
    public PersonInfo getPersonInfo() {
        Config c = config;
        // An empty PersonInfo rather than null, so callers only need to check the URL.
        return c != null && c.personInfo != null ? c.personInfo : new PersonInfo();
    }

    /** The server's clock, or the device clock until the config has told it. */
    public final class ServerTime {
        public long getCurrentTimeInSeconds() {
            // Elapsed time carries the server time forward without a new request, and device clock
            // changes do not move it: 60 s later the example above reads 3,800 + 1,260 = 5,060.
            return hasServerTime ? serverOffsetSeconds + SystemClock.elapsedRealtime() / 1000
                    : System.currentTimeMillis() / 1000;
        }
    }

    public static final class PersonInfo {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    static final class Config {
        @SerializedName("server_time")
        long serverTime;
        @SerializedName("person_info")
        PersonInfo personInfo;
    }

    static final class ConfigResponse extends BaseNetResponse {
        Config data;
    }
}
