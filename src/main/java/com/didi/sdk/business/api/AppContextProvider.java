package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the Application and follows the activity on top (the last one resumed and not yet
 * destroyed). The app hands the Application over first thing at start.
 */
public final class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private Application application;
    /**
     * Weak, so a closed screen held here can still be collected; empty until the first screen, so
     * getTopActivity starts as null.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        // A second init with the same app would register the callbacks twice; this returns first.
        if (application == app) {
            return;
        }
        application = app;
        // Only screens created after this are seen, so init must run before the first one.
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A new screen counts as on top from creation, before its first resume.
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the screen held is the one destroyed; a screen closing
                // underneath leaves the top as it is.
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public Application getApplication() {
        return application;
    }

    /**
     * All three return the Application, null before init.
     */
    public Context getAppContext() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    /** The screen on top (the app's screens can all hold fragments), or null. */
    public FragmentActivity getTopActivity() {
        Activity top = topActivity.get();
        // A top screen that cannot hold fragments reads as null.
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    public FragmentActivity getActivity() {
        return getTopActivity();
    }
}
