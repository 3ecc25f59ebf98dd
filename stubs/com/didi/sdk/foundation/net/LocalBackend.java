package com.didi.sdk.foundation.net;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend server: a local HTTP server on 127.0.0.1 that answers each API
 * with the JSON a run or a test gave for its name (the path, or its last part), and an error reply
 * for any other; it serves the files (such as bundles) it was given at their paths, and keeps every
 * request it got.
 */
public final class LocalBackend {

    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    public LocalBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server's base URL, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Replies to the API with this JSON from now on. */
    public LocalBackend answer(String api, String json) {
        answers.put(api.startsWith("/") ? api.substring(1) : api, json);
        return this;
    }

    /** Serves these bytes (a file, such as a bundle zip) at the path from now on. */
    public LocalBackend serve(String path, byte[] content) {
        files.put(path.startsWith("/") ? path.substring(1) : path, content);
        return this;
    }

    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The last request for the API, or null. */
    public Call last(String api) {
        List<Call> all = calls();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(api)) {
                return all.get(i);
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            body = bytes.toString(StandardCharsets.UTF_8);
        }
        calls.add(new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body));
        String key = path.startsWith("/") ? path.substring(1) : path;
        byte[] file = files.get(key);
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        String json = answers.get(key);
        if (json == null) {
            json = answers.get(key.substring(key.lastIndexOf('/') + 1));
        }
        int status = json != null ? 200 : 404;
        byte[] reply = (json != null ? json : "{\"errno\":404,\"errmsg\":\"no answer for " + key + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** One request as the server got it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Call(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The form body or query decoded, e.g. param("oid"). */
        public String param(String name) {
            for (String source : new String[]{body, query}) {
                if (source == null) {
                    continue;
                }
                for (String pair : source.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                        return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    }
                }
            }
            return null;
        }
    }
}
