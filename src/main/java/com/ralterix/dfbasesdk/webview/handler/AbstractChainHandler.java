package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.webview.ResponseBuilder;

/**
 * Base for scene handlers that can pass a ResponseBuilder to a single next link. forward does
 * nothing until setNext supplies one.
 */
public abstract class AbstractChainHandler implements SceneHandler {
    private ChainLink next;

    public void setNext(ChainLink next) {
        this.next = next;
    }

    public final void forward(ResponseBuilder builder) {
        ChainLink link = next;
        if (link != null) {
            link.link(builder);
        }
    }
}
