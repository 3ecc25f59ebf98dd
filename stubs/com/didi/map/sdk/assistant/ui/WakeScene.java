package com.didi.map.sdk.assistant.ui;

/** Stand-in for the voice-assistant SDK's wake scene (a type only). */
public class WakeScene {
}
