package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.SafetyGodListener;
import com.didi.safety.god.SafetyGodLocationCallback;

/**
 * Stand-in for the face-verification SDK (camera, face capture): takes its set-up; nothing is
 * captured here.
 */
public final class SafetyGod {

    private SafetyGod() {
    }

    public static void init(Context context, SafetyGodLocationCallback callback, String url, int uiStyle) {
    }

    public static void setListener(SafetyGodListener l) {
    }

    public static void setTips(String text) {
    }
}
