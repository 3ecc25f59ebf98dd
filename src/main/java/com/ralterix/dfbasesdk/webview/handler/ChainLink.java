package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.webview.ResponseBuilder;

/**
 * Callback that receives a ResponseBuilder passed along a handler chain.
 */
public interface ChainLink {
    void link(ResponseBuilder builder);
}
