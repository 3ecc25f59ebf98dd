package com.ralterix.dfbasesdk.webview.handler;

import org.json.JSONObject;

/**
 * Scene handler that hands both handle and execute to a delegate. The delegate starts as a
 * NoOpHandler, so calls only log.
 */
public class DelegatingHandler extends AbstractChainHandler {
    private SceneHandler delegate = new NoOpHandler();

    @Override
    public boolean handle(String action, JSONObject data) {
        return delegate.handle(action, data);
    }

    @Override
    public void execute() {
        delegate.execute();
    }
}
