package com.didi.sdk.business.api;

import android.text.TextUtils;

/**
 * Types of the driver (sign-in) service: its login-state listener and the protocol ("law") entries
 * shown on the login page.
 */
public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
        /**
         * isLogin is the new state after the change.
         */
        void onLoginStateChanged(boolean isLogin);
    }

    /** One protocol link on the login page: its title, the colour it shows in and its URL. */
    final class Law {
        public final String title;
        public final int color;
        public final String url;

        /**
         * Private, so only create builds a Law. Every Law therefore has a non-empty title and URL.
         */
        private Law(String title, int color, String url) {
            this.title = title;
            this.color = color;
            this.url = url;
        }

        /** Null when the title or the URL is empty. */
        public static Law create(String title, int color, String url) {
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                return null;
            }
            return new Law(title, color, url);
        }
    }
}
