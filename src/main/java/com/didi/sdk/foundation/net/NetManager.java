package com.didi.sdk.foundation.net;


import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.didi.sdk.tools.utils.MainThreadScheduler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends requests to the app's server over HTTP (okhttp) and hands each reply to its callback,
 * parsed from JSON into the callback's type. The base URL is the one RequestEnvService holds unless
 * the request names its own.
 */
public final class NetManager {

    private static final NetManager INSTANCE = new NetManager();
    /**
     * Marks a failure before any server answer: a bad URL, no connection, a non-2xx status or an
     * unreadable reply. Server errnos come inside the parsed reply instead.
     */
    private static final int ERRNO_TRANSPORT = -1;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong();

    private NetManager() {
    }

    public static NetManager getInstance() {
        return INSTANCE;
    }

    /** There is one server environment here, so every env shares the one manager. */
    public static NetManager getInstance(String env) {
        return INSTANCE;
    }

    public static NetManager instance() {
        return INSTANCE;
    }

    public static NetManager getNetClient() {
        return INSTANCE;
    }

    /** "host" or "host:port" as an https URL; a URL with a scheme is kept as it is. */
    public static String buildUrl(String host) {
        // A null or empty host falls back to the environment's base URL.
        if (host == null || host.isEmpty()) {
            return RequestEnvService.getInstance().getBaseUrl();
        }
        return host.contains("://") ? host : "https://" + host;
    }

    public static String getBaseUrl(String host) {
        return buildUrl(host);
    }

    /** The URL in canonical form (scheme and host lower-cased, "//x" given https); null if not a URL. */
    public static String normalizeUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("//")) {
            trimmed = "https:" + trimmed;
        }
        HttpUrl parsed = HttpUrl.parse(trimmed);
        // HttpUrl.parse gives null for anything that is not an http or https URL.
        return parsed != null ? parsed.toString() : null;
    }

    public <T> String send(NetRequest request, NetRequestCallback<T> callback) {
        return sendRequest(request, callback);
    }

    public String execute(NetRequest request, NetRequestCallback<?> callback) {
        return sendRequest(request, callback);
    }

    public <T> String request(NetRequest request, NetRequestCallback<T> callback) {
        return sendRequest(request, callback);
    }

    /** Sends the request in the background; returns its id, which the callback receives too. */
    public <T> String sendRequest(NetRequest request, NetRequestCallback<T> callback) {
        // Ids are unique within the process, counting from 1.
        final String id = "req-" + ids.incrementAndGet();
        final Request httpRequest;
        try {
            httpRequest = toHttpRequest(request);
        } catch (IllegalArgumentException e) {
            // A malformed URL is reported through the callback, before this returns if the request
            // asks for the worker thread.
            deliverError(request, callback, id, new BaseNetResponse(ERRNO_TRANSPORT, e.getMessage()));
            return id;
        }
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(request, callback, id, new BaseNetResponse(ERRNO_TRANSPORT, String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // The body is closed here, whatever happens next.
                try (ResponseBody b = response.body()) {
                    body = b != null ? b.string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // For a non-2xx status the body is dropped, and errmsg carries only the status
                // code.
                if (!response.isSuccessful()) {
                    deliverError(request, callback, id, new BaseNetResponse(ERRNO_TRANSPORT, "HTTP " + response.code()));
                    return;
                }
                handleBody(request, callback, id, body);
            }
        });
        return id;
    }

    private <T> void handleBody(NetRequest request, NetRequestCallback<T> callback, String id, String body) {
        // Without a callback the reply is read but dropped.
        if (callback == null) {
            return;
        }
        T parsed;
        try {
            // A server's own error (errno other than 0) is an answer too: the callback reads errno.
            JsonElement json = JsonParser.parseString(body);
            Type type = TypeResolver.resolveType(callback, NetRequestCallback.class);
            parsed = gson.fromJson(json, type);
        } catch (RuntimeException e) {
            deliverError(request, callback, id, new BaseNetResponse(ERRNO_TRANSPORT, "bad reply: " + e.getMessage()));
            return;
        }
        deliver(request, () -> callback.onReceiveResponse(id, parsed));
    }

    private <T> void deliverError(NetRequest request, NetRequestCallback<T> callback, String id, BaseNetResponse error) {
        if (callback != null) {
            deliver(request, () -> callback.onReceiveError(id, error));
        }
    }

    private void deliver(NetRequest request, Runnable delivery) {
        // On WORKER the callback runs on the network thread, or on the caller's thread for a
        // malformed URL. Anything else posts to the main thread.
        if (request.getThreadType() == ThreadType.WORKER) {
            delivery.run();
        } else {
            MainThreadScheduler.post(delivery);
        }
    }

    private Request toHttpRequest(NetRequest request) {
        // A base URL given to the request overrides the environment's.
        String base = request.getBaseUrl() != null ? request.getBaseUrl() : RequestEnvService.getInstance().getBaseUrl();
        String path = request.getPath();
        String url = base;
        if (path != null && !path.isEmpty()) {
            url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base)
                    + (path.startsWith("/") ? path : "/" + path);
        }
        // Throws IllegalArgumentException on a malformed URL, which sendRequest catches.
        HttpUrl httpUrl = HttpUrl.get(url);
        // Only GET puts params in the query. Every other method is sent as a form POST.
        if (request.getHttpMethod() == NetRequestType.GET) {
            HttpUrl.Builder withQuery = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : request.getParams().entrySet()) {
                // Null values are left out.
                if (e.getValue() != null) {
                    withQuery.addQueryParameter(e.getKey(), text(e.getValue()));
                }
            }
            return new Request.Builder().url(withQuery.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : request.getParams().entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), text(e.getValue()));
            }
        }
        return new Request.Builder().url(httpUrl).post(form.build()).build();
    }

    /** Plain values as text, anything else (maps, lists, objects) as JSON. */
    private String text(Object value) {
        // Example: 5 becomes "5", a map becomes a JSON object.
        return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                ? String.valueOf(value) : gson.toJson(value);
    }
}
