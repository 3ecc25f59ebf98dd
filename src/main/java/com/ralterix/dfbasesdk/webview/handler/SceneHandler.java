package com.ralterix.dfbasesdk.webview.handler;

import org.json.JSONObject;

/**
 * handle returns true when it accepts the action, and execute runs the scene's own work.
 */
public interface SceneHandler {
    boolean handle(String action, JSONObject data);
    void execute();
}
