package com.didi.sdk.business.api;

/**
 * The loading indicator under the name some callers use; LoadingHelper holds it.
 */
public final class DialogHelper {

    private static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public void hideLoading() {
        // The same as DialogManager.dismissLoading.
        LoadingHelper.getInstance().dismissLoading();
    }
}
