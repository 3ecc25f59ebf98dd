package com.didichuxing.omega.sdk.feedback.webview.neweb;

import android.content.Context;

/** Stand-in for the analytics SDK's feedback web page file settings: it takes the app context; nothing here reads it. */
public final class DidiFileConfig {
    private DidiFileConfig() {
    }

    public static void init(Context appContext) {
    }
}
