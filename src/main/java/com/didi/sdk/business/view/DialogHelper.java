package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The dialog queue under the name some callers use; DialogManager holds it.
 */
public final class DialogHelper {

    private static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public void showDialog(FragmentManager fm, DialogFragment dialog, int priority) {
        // Same queue and priority rules as DialogManager.show; nothing is held here.
        DialogManager.getInstance().show(fm, dialog, priority);
    }
}
