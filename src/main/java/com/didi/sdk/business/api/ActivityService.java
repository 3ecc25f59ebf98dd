package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The screen on top, for callers that show fragments on it.
 */
public final class ActivityService {

    public static final ActivityService instance = new ActivityService();

    private ActivityService() {
    }

    public static ActivityService getInstance() {
        return instance;
    }

    /** The top screen when it can hold fragments, otherwise null. */
    public FragmentActivity getTopActivity() {
        // AppContextProvider knows the top screen only after its init.
        Activity top = AppContextProvider.getInstance().getTopActivity();
        // A top screen that cannot hold fragments gives null, not a cast failure.
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }
}
