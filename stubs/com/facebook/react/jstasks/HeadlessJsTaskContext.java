package com.facebook.react.jstasks;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for React Native's headless-task runner: no JS runs here, so a started task is recorded
 * and reported started and at once finished to the listeners.
 */
public class HeadlessJsTaskContext {
    private static final Map<ReactContext, HeadlessJsTaskContext> INSTANCES = new WeakHashMap<>();

    private final List<HeadlessJsTaskEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<HeadlessJsTaskConfig> startedTasks = new ArrayList<>();

    public static synchronized HeadlessJsTaskContext getInstance(ReactContext context) {
        return INSTANCES.computeIfAbsent(context, c -> new HeadlessJsTaskContext());
    }

    public void addTaskEventListener(HeadlessJsTaskEventListener listener) {
        listeners.add(listener);
    }

    public synchronized int startTask(HeadlessJsTaskConfig config) {
        startedTasks.add(config);
        int taskId = startedTasks.size();
        for (HeadlessJsTaskEventListener l : listeners) {
            l.onHeadlessJsTaskStart(taskId);
        }
        for (HeadlessJsTaskEventListener l : listeners) {
            l.onHeadlessJsTaskFinish(taskId);
        }
        return taskId;
    }

    public synchronized List<HeadlessJsTaskConfig> getStartedTasks() {
        return new ArrayList<>(startedTasks);
    }
}
