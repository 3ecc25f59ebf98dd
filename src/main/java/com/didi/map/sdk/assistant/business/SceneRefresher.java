/*
 * Single-method callback that asks a scene to update its contents.
 */
package com.didi.map.sdk.assistant.business;

/**
 * Assistant SDK对外提供的场景内部往往需要更新的能力接口
 */
public interface SceneRefresher {
    void refresh();
}
