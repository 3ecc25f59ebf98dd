package com.didi.unifylogin.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the sign-in SDK. Keeps the signed-in user (phone, uid, ticket) in its own
 * preferences and announces sign-in and sign-out with the SDK's broadcasts. No server is asked:
 * login() signs in whoever it is given.
 */
public final class LoginFacade {

    public static final String ACTION_LOGIN_SUCCESS = "didi.intent.action.login_success";
    public static final String ACTION_LOGOUT_SUCCESS = "didi.intent.action.loginOut_success";

    private static final String PREFS = "unify_login_user";
    private static SharedPreferences prefs;
    private static final List<LoginListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final UserStore USER_STORE = new UserStore();

    private LoginFacade() {
    }

    public interface LoginListener {
        void onLoginStateChanged(boolean isLogin);
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static UserStore getUserStore() {
        return USER_STORE;
    }

    public static boolean isLoginNow() {
        return USER_STORE.getTicket() != null;
    }

    public static void addLoginListener(LoginListener listener) {
        LISTENERS.add(listener);
    }

    public static void login(Context context, String phone, String uid, String ticket) {
        prefs.edit().putString("phone", phone).putString("uid", uid).putString("ticket", ticket).commit();
        context.sendBroadcast(new Intent(ACTION_LOGIN_SUCCESS).setPackage(context.getPackageName()));
        for (LoginListener l : LISTENERS) {
            l.onLoginStateChanged(true);
        }
    }

    /** Signs out; loginPageType 1 asks the app to show the login page next. */
    public static void logout(Context context, int loginPageType) {
        prefs.edit().clear().commit();
        context.sendBroadcast(new Intent(ACTION_LOGOUT_SUCCESS).setPackage(context.getPackageName())
                .putExtra("login_page_type", loginPageType));
        for (LoginListener l : LISTENERS) {
            l.onLoginStateChanged(false);
        }
    }

    public static final class UserStore {
        private String get(String key) {
            return prefs == null ? null : prefs.getString(key, null);
        }

        public String getUid() {
            return get("uid");
        }

        public String getPhone() {
            return get("phone");
        }

        public String getTicket() {
            return get("ticket");
        }
    }
}
