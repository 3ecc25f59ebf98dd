package com.didi.sdk.business.view;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AppContextProvider;

/**
 * Base of the app's screens.
 */
public class BaseRawActivity extends FragmentActivity {

    /** The screen on top, or null when none is open. */
    public static Activity getTopActivity() {
        // Static, so callers without a screen at hand can reach it.
        return AppContextProvider.getInstance().getTopActivity();
    }
}
