package com.facebook.react.jstasks;

import com.facebook.react.bridge.ReactContext;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for React Native's headless-task runner: no JS runs here, so a started task gets the
 * next id, is reported started, and finished on the next main-loop turn to the listeners (a set, as
 * in React Native).
 */
public class HeadlessJsTaskContext {
    private static final Map<ReactContext, HeadlessJsTaskContext> INSTANCES = new WeakHashMap<>();

    private final Set<HeadlessJsTaskEventListener> listeners = new CopyOnWriteArraySet<>();
    private int lastTaskId;

    public static synchronized HeadlessJsTaskContext getInstance(ReactContext context) {
        return INSTANCES.computeIfAbsent(context, c -> new HeadlessJsTaskContext());
    }

    public void addTaskEventListener(HeadlessJsTaskEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Skips React Native's UI-thread check and ignores allowedInForeground, which there can throw
     * in the foreground.
     */
    public synchronized int startTask(HeadlessJsTaskConfig config) {
        int taskId = ++lastTaskId;
        for (HeadlessJsTaskEventListener l : listeners) {
            l.onHeadlessJsTaskStart(taskId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (HeadlessJsTaskEventListener l : listeners) {
                l.onHeadlessJsTaskFinish(taskId);
            }
        });
        return taskId;
    }
}
