package com.didi.map.sdk.assistant;

/** Stand-in for the voice-assistant SDK's result callback (a type only). */
public interface ResultCallback {
}
