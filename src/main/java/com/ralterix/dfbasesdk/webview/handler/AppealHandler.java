package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.utils.EventDispatcher;
import com.ralterix.dfbasesdk.webview.ResponseBuilder;

import org.json.JSONObject;

/** The appeal scene: the page takes no action of its own; starting it hands it the token and step. */
public class AppealHandler implements SceneHandler {
    private final String token;
    private final int step;

    AppealHandler(String token, int step) {
        this.token = token;
        this.step = step;
    }

    @Override
    public boolean handle(String action, JSONObject data) {
        return false;
    }

    @Override
    public void execute() {
        EventDispatcher.post(new ResponseBuilder("appeal").put("token", token).put("step", step).build());
    }
}
