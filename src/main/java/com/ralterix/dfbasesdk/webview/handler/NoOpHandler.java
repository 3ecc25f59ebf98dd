package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONObject;

/**
 * Fallback handler that only logs. handle returns false, so callers treat every action as
 * unhandled.
 */
public class NoOpHandler implements SceneHandler {
    @Override
    public boolean handle(String action, JSONObject data) {
        LogUtils.log("do nothing...");
        return false;
    }

    @Override
    public void execute() {
        LogUtils.log("do nothing...");
    }
}
