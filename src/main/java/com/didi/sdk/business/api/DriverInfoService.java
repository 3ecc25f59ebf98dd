package com.didi.sdk.business.api;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.didi.sdk.foundation.passport.prefs.DriverInfo;
import com.didi.unifylogin.api.LoginActivity;
import com.didi.unifylogin.api.LoginFacade;
import com.didichuxing.security.safecollector.DeviceCollector;

/**
 * The signed-in driver: identity from the sign-in service, profile fields from the stored driver
 * info, and the sign-in actions (login page, logout) with their state listeners.
 */
public final class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private DriverInfoServiceInitConfig initConfig;
    /**
     * Copy-on-write, so the sign-in callback can walk the list while listeners are added or
     * removed on another thread.
     */
    private final List<DriverInfoServiceProvider.LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by the synchronized addListener. The one sign-in listener it guards is registered
     * once and never removed.
     */
    private boolean listeningToLogin;

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    /**
     * Inits the sign-in service before storing the config. Until this runs,
     * isPrivacyProtocolSigned answers false.
     */
    public void setInitConfig(Context context, DriverInfoServiceInitConfig config) {
        LoginFacade.init(context);
        initConfig = config;
    }

    public boolean isPrivacyProtocolSigned() {
        return initConfig != null && initConfig.isPrivacyProtocolSigned();
    }

    public boolean isLogin() {
        return LoginFacade.isLoginNow();
    }

    public String getUid() {
        return LoginFacade.getUserStore().getUid();
    }

    /**
     * Driver id, driver number and pid all return the sign-in uid.
     */
    public String getDriverId() {
        return getUid();
    }

    public String getDriverNo() {
        return getUid();
    }

    public String getPid() {
        return getUid();
    }

    public String getPhone() {
        return LoginFacade.getUserStore().getPhone();
    }

    public String getDriverPhoneNum() {
        return getPhone();
    }

    public String getTicket() {
        return LoginFacade.getUserStore().getTicket();
    }

    public String getToken() {
        return getTicket();
    }

    public String getCarLevel() {
        Context context = AppContextProvider.getInstance().getAppContext();
        // Null when no app context is set yet.
        return context == null ? null : DriverInfo.getInstance(context).getCarType();
    }

    /** The city the driver is registered in (its id), from the stored driver info. */
    public String getRegisteredCity() {
        Context context = AppContextProvider.getInstance().getAppContext();
        return context == null ? null : DriverInfo.getInstance(context).getString(DriverInfo.KEY_DRIVER_CITY_ID, null);
    }

    /** Opens the sign-in page. */
    public void showLoginPage() {
        Context context = AppContextProvider.getInstance().getAppContext();
        // The flag is needed because an Application context, not an activity, starts the page.
        context.startActivity(new android.content.Intent(context, LoginActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Synchronized so two first callers cannot both register a listener with the sign-in service.
     */
    public synchronized void addListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        if (!listeningToLogin) {
            listeningToLogin = true;
            LoginFacade.addLoginListener(isLogin -> {
                for (DriverInfoServiceProvider.LoginStateChangedListener l : listeners) {
                    l.onLoginStateChanged(isLogin);
                }
            });
        }
        // The list allows duplicates: a listener added twice is told twice, and removeListener
        // takes out one entry.
        listeners.add(listener);
    }

    public void removeListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        listeners.remove(listener);
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        addListener(listener);
    }

    /** This device's id, or null when the device gives none. */
    public String getDeviceId() {
        return DeviceCollector.getDeviceId(AppContextProvider.getInstance().getAppContext());
    }

    /** Nothing here asks whether sign-in is required, so the answer is not kept. */
    public void setLoginRequired(boolean required) {
    }

    /** Signs out; with showLoginPage the login page comes next. */
    public void logout(boolean showLoginPage, Context context) {
        // Passes 1 to show the login page next and 0 not to.
        LoginFacade.logout(context, showLoginPage ? 1 : 0);
    }
}
