package com.didi.map.sdk.assistant.business;

/** Stand-in for the voice-assistant SDK's scene description: the kinds of scene. */
public class SceneSpec {
    public enum SceneType {
        WAKE
    }
}
