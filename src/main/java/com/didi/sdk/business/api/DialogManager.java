package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.model.dialog.DialogConfig;
import com.didi.sdk.business.view.dialog.hh.base.AbsDialogFragment;
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory;
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

/**
 * The dialog service: builds a dialog from a DialogInfo with its factories (a centre notice or a
 * bottom dialog), shows it through the dialog queue, reports its actions to the DialogConfig's
 * callback and opens the link of a pressed button.
 */
public final class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    /**
     * Null until init; without it dialogs still show, but nothing is reported and button links do
     * not open.
     */
    private DialogConfig config;
    private final DialogServiceProvider.DialogFactory centerFactory = new HHNoticeDialogFactory();
    private final DialogServiceProvider.DialogFactory bottomFactory = new HHDialogFactory();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void init(DialogConfig config) {
        this.config = config;
    }

    /** The map set-up for the map pages that the dialogs would open (address and route choice): none opens here. */
    public void init(MapConfig mapConfig) {
    }

    /** A centre notice dialog on the context's activity (or the top one). */
    public void showCommonDialog(Context context, DialogServiceProvider.DialogInfo info) {
        // A context that is not a screen falls back to the top screen; if that is null too, show
        // drops the dialog.
        Activity activity = context instanceof Activity ? (Activity) context
                : AppContextProvider.getInstance().getTopActivity();
        show(activity, centerFactory.create(info), info, null);
    }

    /** A bottom dialog whose button presses go to the listener. */
    public void showDialog(Activity activity, DialogServiceProvider.DialogInfo info,
                           DialogServiceProvider.DialogListener listener) {
        show(activity, bottomFactory.create(info), info, listener);
    }

    /** A centre notice dialog from its DialogInfo JSON; nothing for an empty or bad text. */
    public void show(String dialogInfoJson) {
        if (TextUtils.isEmpty(dialogInfoJson)) {
            return;
        }
        try {
            // Gson gives null for an empty JSON document; that is skipped.
            DialogServiceProvider.DialogInfo info = new Gson().fromJson(dialogInfoJson, DialogServiceProvider.DialogInfo.class);
            if (info != null) {
                showCommonDialog(AppContextProvider.getInstance().getTopActivity(), info);
            }
        } catch (JsonParseException e) {
            ApiLogHelper.getInstance().error("DialogManager", "bad dialog info", e);
        }
    }

    public void showLoading() {
        LoadingHelper.getInstance().showLoading();
    }

    public void dismissLoading() {
        LoadingHelper.getInstance().dismissLoading();
    }

    private void show(Activity activity, AbsDialogFragment dialog, DialogServiceProvider.DialogInfo info,
                      DialogServiceProvider.DialogListener listener) {
        // Dialogs are fragments: with no FragmentActivity (or null) nothing shows and nothing is
        // reported.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        dialog.setDialogListener((pos, params, customData) -> {
            // pos counts buttons from 1, so pos 2 is info.button.get(1).
            DialogServiceProvider.DialogInfo.DialogButtonInfo button = info.button.get(pos - 1);
            // The click is reported before the link opens and before the listener runs.
            report("click", info, pos);
            // A link opens only for a button with a scheme, and only through the config's
            // callback.
            if (config != null && config.getCallback() != null && !TextUtils.isEmpty(button.scheme)) {
                config.getCallback().handleButtonSchemeClick(activity, button);
            }
            if (listener != null) {
                listener.onAction(pos, params, customData);
            }
        });
        // The view-layer DialogManager, a different class with the same name, queues the dialog.
        com.didi.sdk.business.view.DialogManager.getInstance()
                .show(((FragmentActivity) activity).getSupportFragmentManager(), dialog, 0);
        // pos is 0 for show, as no button is involved.
        report("show", info, 0);
    }

    /**
     * Nothing is reported until init has given a config with a callback.
     */
    private void report(String action, DialogServiceProvider.DialogInfo info, int pos) {
        if (config == null || config.getCallback() == null) {
            return;
        }
        // Keys: action (show or click), title, and pos (0 on show, the button counted from 1 on
        // click).
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("title", info.title);
        params.put("pos", pos);
        config.getCallback().notifyDialogAction(params);
    }
}
