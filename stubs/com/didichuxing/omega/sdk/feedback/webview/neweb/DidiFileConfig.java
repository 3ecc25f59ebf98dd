package com.didichuxing.omega.sdk.feedback.webview.neweb;

import android.content.Context;

/** Stand-in for the analytics SDK's feedback web page file settings: it keeps the app context. */
public final class DidiFileConfig {
    private static Context context;

    private DidiFileConfig() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }
}
