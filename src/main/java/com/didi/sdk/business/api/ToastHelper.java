package com.didi.sdk.business.api;

/**
 * Toasts under the name some callers use; ToastManager shows them.
 */
public final class ToastHelper {

    public static final ToastHelper instance = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return instance;
    }

    public void showToast(String text) {
        // Through ToastManager, so nothing shows before its init or for empty text.
        ToastManager.getInstance().show(text);
    }
}
