package com.didi.security.wireless.adapter;

import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the anti-fraud security SDK: keeps the reported events in memory (pending until
 * flush, then sent) instead of uploading them, and derives tokens from the signed-in user.
 */
public final class SecurityWrapper {

    private static final String TAG = "SecurityWrapper";

    public enum uMode {
        COM, UNCOM
    }

    private static uMode mode;
    private static UserInfoCallback userInfo;
    private static final List<String> PENDING = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> SENT = Collections.synchronizedList(new ArrayList<>());

    private SecurityWrapper() {
    }

    public static void init(Application application, uMode m) {
        mode = m;
    }

    public static void setUserInfoCallback(Application application, UserInfoCallback callback) {
        userInfo = callback;
        callback.onInit(mode == null ? -1 : 0);
    }

    /** Events are kept as "name:data", the user id appended when one is signed in. */
    public static void reportEvent(String event, String data) {
        String uid = userInfo != null ? userInfo.getUid() : null;
        PENDING.add(event + ":" + data + (uid != null ? "@" + uid : ""));
        Log.d(TAG, "event " + event);
    }

    public static void reportCustomEvent(String data) {
        reportEvent("custom", data);
    }

    public static void reportTouchEvent(MotionEvent event) {
        reportEvent("touch", event.getActionMasked() + "," + event.getX() + "," + event.getY());
    }

    public static void flush() {
        synchronized (PENDING) {
            SENT.addAll(PENDING);
            PENDING.clear();
        }
    }

    /** A SHA-256 over the user's uid and ticket and the input, hex encoded; null before init. */
    public static String getSecurityToken(String s) {
        if (mode == null) {
            return null;
        }
        String seed = (userInfo != null ? userInfo.getUid() + userInfo.getTicket() : "") + s;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The events reported and not yet flushed. */
    public static List<String> pendingEvents() {
        return new ArrayList<>(PENDING);
    }

    /** The events handed on by flush. */
    public static List<String> sentEvents() {
        return new ArrayList<>(SENT);
    }
}
