/*
 * Lets code outside the SDK control a scene by muting its voice output, showing or hiding it, and
 * releasing it. It also reads back the scene's location, address, name, title, description and POI
 * info.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.ResultCallback;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * SDK提供的Scene可以由外部控制的能力
 */
public interface SceneController {

    /**
     * 静音当前的Scene
     * 在不影响Scene功能的同时避免Scene在活跃状态下对外播报声音
     */
    void setMuted(boolean muted);

    /**
     * 静音当前的Scene
     * 在不影响Scene功能的同时避免Scene在活跃状态下对外播报声音
     */
    void setMuted(boolean muted, ResultCallback resultCallback);

    /**
     * 设置Scene可视或隐藏
     */
    void setVisible(boolean visible);

    /**
     * 释放Scene拥有的所有资源
     */
    void release();

    Latlng getLocation();
    String getAddress();
    String getName();
    String getTitle();
    String getDesc();
    RpcPoiBaseInfo getPoiInfo();
}
