package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for React Native's instance manager: there is no JS engine on this JVM, so creating the
 * context makes a plain ReactContext at once (on the calling thread) and tells the listeners.
 */
public class ReactInstanceManager {
    private final Context context;
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private ReactContext current;

    public ReactInstanceManager(Context context) {
        this.context = context;
    }

    public ReactContext getCurrentReactContext() {
        return current;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    public void createReactContextInBackground() {
        current = new ReactContext(context);
        for (ReactInstanceEventListener l : listeners) {
            l.onReactContextInitialized(current);
        }
    }
}
