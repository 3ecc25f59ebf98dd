package com.ralterix.dfbasesdk.webview.handler;

import org.json.JSONObject;

/** The appeal scene: the page takes no action of its own, and starting it does nothing more. */
public class AppealHandler implements SceneHandler {

    /**
     * The token and step are accepted but not kept.
     */
    AppealHandler(String token, int step) {
    }

    @Override
    public boolean handle(String action, JSONObject data) {
        return false;
    }

    @Override
    public void execute() {
    }
}
