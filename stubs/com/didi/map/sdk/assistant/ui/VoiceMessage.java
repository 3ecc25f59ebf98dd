package com.didi.map.sdk.assistant.ui;

/** Stand-in for the voice-assistant SDK's message on its voice view. */
public class VoiceMessage {
    public final String text;

    public VoiceMessage(String text) {
        this.text = text;
    }
}
