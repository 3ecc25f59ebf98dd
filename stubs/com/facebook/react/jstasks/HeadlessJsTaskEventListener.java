package com.facebook.react.jstasks;

/** Stand-in for React Native: told when a headless task starts and finishes. */
public interface HeadlessJsTaskEventListener {
    void onHeadlessJsTaskStart(int taskId);

    void onHeadlessJsTaskFinish(int taskId);
}
