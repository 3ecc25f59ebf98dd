package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the reply to a web page's action: {"action": ..., "data": {...}}. */
public class ResponseBuilder {
    private final String action;
    private final JSONObject data = new JSONObject();

    public ResponseBuilder(String action) {
        this.action = action;
    }

    /**
     * Returns this for chaining. A repeated key replaces the earlier value.
     */
    public ResponseBuilder put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
            // Only a NaN or infinite number is refused; the entry is left out.
        }
        return this;
    }

    public Object build() {
        // A new reply is made on each build, but every reply shares the same data object, so later
        // puts also show in replies already built.
        JSONObject reply = new JSONObject();
        try {
            reply.put("action", action);
            reply.put("data", data);
        } catch (JSONException ignored) {
        }
        return reply;
    }
}
