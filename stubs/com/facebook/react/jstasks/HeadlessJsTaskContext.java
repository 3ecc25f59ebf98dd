package com.facebook.react.jstasks;

import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for React Native's headless-task runner: no JS runs here, so a started task gets the
 * next id and is reported started and at once finished to the listeners.
 */
public class HeadlessJsTaskContext {
    private static final Map<ReactContext, HeadlessJsTaskContext> INSTANCES = new WeakHashMap<>();

    private final List<HeadlessJsTaskEventListener> listeners = new CopyOnWriteArrayList<>();
    private int lastTaskId;

    public static synchronized HeadlessJsTaskContext getInstance(ReactContext context) {
        return INSTANCES.computeIfAbsent(context, c -> new HeadlessJsTaskContext());
    }

    public void addTaskEventListener(HeadlessJsTaskEventListener listener) {
        listeners.add(listener);
    }

    public synchronized int startTask(HeadlessJsTaskConfig config) {
        int taskId = ++lastTaskId;
        for (HeadlessJsTaskEventListener l : listeners) {
            l.onHeadlessJsTaskStart(taskId);
        }
        for (HeadlessJsTaskEventListener l : listeners) {
            l.onHeadlessJsTaskFinish(taskId);
        }
        return taskId;
    }
}
