package com.didi.sdk.business.api;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.didi.sdk.business.api.toast.ToastConfig;
import com.didi.sdk.business.api.toast.ToastStyle;

/**
 * The toast service: short messages on the app set up by init, centred in the KF style and at the
 * bottom in the HH style.
 */
public final class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    /**
     * Null until init; show does nothing while it is.
     */
    private ToastConfig config;

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig config) {
        this.config = config;
    }

    /** Nothing for empty text or before init. */
    public void show(CharSequence text) {
        if (config == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Always short; the app from the config lets it show without an activity.
        Toast toast = Toast.makeText(config.getApp(), text, Toast.LENGTH_SHORT);
        // Only KF centres the toast; any other style keeps the platform's default place.
        if (config.getToastStyle() == ToastStyle.KF) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
