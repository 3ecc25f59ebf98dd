package com.didi.sdk.business.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Popups the server asks for: the dialog in the centre (window style 1) or at the bottom, with the
 * source it came from tracked.
 */
public final class PopupServiceProvider {

    private static final PopupServiceProvider INSTANCE = new PopupServiceProvider();

    private PopupServiceProvider() {
    }

    public static PopupServiceProvider getInstance() {
        return INSTANCE;
    }

    public void showDialog(Activity activity, DialogServiceProvider.DialogInfo info, int source) {
        // A null info shows nothing and tracks nothing.
        if (info == null) {
            return;
        }
        // Only style 1 goes to the common dialog; every other value goes to the plain one, with no
        // listener.
        if (info.windowStyle == 1) {
            DialogManager.getInstance().showCommonDialog(activity, info);
        } else {
            DialogManager.getInstance().showDialog(activity, info, null);
        }
        // Tracked after the show call, with the caller's source and the title as given, null
        // included.
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("title", info.title);
        EventTracker.getInstance().trackEvent("hh_popup_sw", params);
    }
}
