package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The loading indicator: one spinner dialog over the given (or the top) activity at a time.
 */
public final class LoadingHelper {

    public static final LoadingHelper instance = new LoadingHelper();
    private static final String TAG = "loading";

    /**
     * The spinner this helper showed. It is cleared only by dismissLoading.
     */
    private LoadingDialog showing;

    private LoadingHelper() {
    }

    public static LoadingHelper getInstance() {
        return instance;
    }

    public void showLoading() {
        showLoading(AppContextProvider.getInstance().getTopActivity());
    }

    public void showLoading(Activity activity) {
        // One spinner at a time: a second showLoading does nothing, and one dismissLoading closes
        // it with no counting. Without a FragmentActivity, including a null one, nothing is shown.
        if (showing != null || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity host = (FragmentActivity) activity;
        // Showing a fragment after the host saved its state throws IllegalStateException, so no
        // spinner is shown then.
        if (host.isFinishing() || host.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        showing = new LoadingDialog();
        showing.show(host.getSupportFragmentManager(), TAG);
    }

    public void dismissLoading() {
        if (showing != null) {
            // Allows state loss so the spinner can close even after the host saved its state.
            showing.dismissAllowingStateLoss();
            showing = null;
        }
    }

    public void dismiss() {
        dismissLoading();
    }

    public static final class LoadingDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext());
            FrameLayout frame = new FrameLayout(requireContext());
            frame.addView(new ProgressBar(requireContext()),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog.setContentView(frame);
            // Back cannot close it. Only dismissLoading does.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
