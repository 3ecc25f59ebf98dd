package com.didi.drn.core;

import com.facebook.react.bridge.WritableMap;

/**
 * Stand-in for the DRN engine's headless-task request: the task, its data and the bundle (an asset
 * URL) that holds it.
 */
public class DRNHeadlessJsTaskConfig {
    private final String taskKey;
    private final WritableMap data;
    private final String bundleAssetUrl;

    public DRNHeadlessJsTaskConfig(String taskKey, WritableMap data, String bundleAssetUrl) {
        this.taskKey = taskKey;
        this.data = data;
        this.bundleAssetUrl = bundleAssetUrl;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public WritableMap getData() {
        return data;
    }

    public String getBundleAssetUrl() {
        return bundleAssetUrl;
    }
}
