package com.didi.safety.god;

import org.json.JSONObject;

/**
 * Stand-in for the face-verification SDK's listener: pages to open and results.
 */
public interface SafetyGodListener {
    void onUrl(String url);

    void onJson(JSONObject json);
}
