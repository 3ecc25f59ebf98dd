package com.didi.map.sdk.assistant.log;

import android.util.Log;

/** Stand-in for the voice-assistant SDK's log. */
public final class AssistantLogger {
    private static final AssistantLogger INSTANCE = new AssistantLogger();

    public static AssistantLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
