package com.didi.map.sdk.assistant.ui;

/** Stand-in for the voice-assistant SDK's scene host: how long the scene may still stay. */
public interface SceneHost {
    long getRemainTime();
}
