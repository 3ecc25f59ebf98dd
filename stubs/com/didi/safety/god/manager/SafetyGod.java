package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.SafetyGodListener;
import com.didi.safety.god.SafetyGodLocationCallback;

/**
 * Stand-in for the face-verification SDK (camera, face capture): keeps its set-up; nothing is
 * captured here.
 */
public final class SafetyGod {
    private static SafetyGodLocationCallback locationCallback;
    private static String host;
    private static int style;
    private static SafetyGodListener listener;
    private static String tips;

    private SafetyGod() {
    }

    public static void init(Context context, SafetyGodLocationCallback callback, String url, int uiStyle) {
        locationCallback = callback;
        host = url;
        style = uiStyle;
    }

    public static void setListener(SafetyGodListener l) {
        listener = l;
    }

    public static void setTips(String text) {
        tips = text;
    }

    public static int getStyle() {
        return style;
    }

    public static String getTips() {
        return tips;
    }

    public static SafetyGodListener getListener() {
        return listener;
    }
}
