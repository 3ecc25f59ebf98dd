package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

/** Stand-in for React Native: told when a JS context is ready. */
public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
}
