package com.didi.onehybrid.api.core;

/** Stand-in for the hybrid web container's WebView (the container is not here): a type only. */
public interface IWebView {
}
