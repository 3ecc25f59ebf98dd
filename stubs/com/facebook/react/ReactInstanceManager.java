package com.facebook.react;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for React Native's instance manager: there is no JS engine on this JVM, so creating the
 * context makes a plain ReactContext on the next main-loop turn and tells the listeners. The initial
 * creation may be asked for once, as in React Native.
 */
public class ReactInstanceManager {
    private final Context context;
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private ReactContext current;
    private boolean started;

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

    public boolean hasStartedCreatingInitialContext() {
        return started;
    }

    public void createReactContextInBackground() {
        if (started) {
            throw new IllegalStateException("createReactContextInBackground should only be called once");
        }
        started = true;
        // No JS bundle loads here; React Native builds the context on a background thread first.
        new Handler(Looper.getMainLooper()).post(() -> {
            current = new ReactContext(context);
            for (ReactInstanceEventListener l : listeners) {
                l.onReactContextInitialized(current);
            }
        });
    }
}
