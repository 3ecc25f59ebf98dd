/*
 * Exposes one process-wide AppInfo that forwards each call to an implementation looked up through
 * ServiceLocator the first time getInstance runs. The lookup result is kept in a final field and
 * never refreshed. If it is null, every getter returns a neutral default instead of throwing: null
 * for objects, 0 for ints, 0.0 for coordinates and false for isLoggedIn.
 */
package com.didi.sdk.business.api.app;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.ServiceLocator;

public final class AppApi implements AppInfo {

    /**
     * The JVM initializes this nested class only on the first getInstance call and only once, so
     * the service lookup is deferred until then and a single AppApi is built.
     */
    private static final class Holder {
        static final AppApi INSTANCE = new AppApi();
    }

    public static final AppApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Fixed in the constructor and possibly null, so each method checks it before forwarding.
     */
    private final AppInfo delegate;

    private AppApi() {
        delegate = ServiceLocator.getService(AppInfo.class).get();
    }

    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final String getPackageName() {
        return delegate != null ? delegate.getPackageName() : null;
    }

    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    @Override
    public final String getAppName() {
        return delegate != null ? delegate.getAppName() : null;
    }

    @Override
    public final String getEnvironment() {
        return delegate != null ? delegate.getEnvironment() : null;
    }

    @Override
    public final int getAppVersionCode() {
        return delegate != null ? delegate.getAppVersionCode() : 0;
    }

    @Override
    public final String getPhoneNumber() {
        return delegate != null ? delegate.getPhoneNumber() : null;
    }

    @Override
    public final Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    @Override
    public final Activity getCurrentActivity() {
        return delegate != null ? delegate.getCurrentActivity() : null;
    }

    @Override
    public final String getCityName() {
        return delegate != null ? delegate.getCityName() : null;
    }
    
    @Override
    public final boolean isLoggedIn() {
        // The short-circuit keeps the delegate from being called when it is null, which yields
        // false.
        return delegate != null && delegate.isLoggedIn();
    }

    @Override
    public final double getLatitude() {
        // With no delegate, both coordinates come back as 0.0, the same value as a real reading of
        // 0.0.
        return delegate != null ? delegate.getLatitude() : 0.0;
    }

    @Override
    public final double getLongitude() {
        return delegate != null ? delegate.getLongitude() : 0.0;
    }

    @Override
    public final int getPlatform() {
        return delegate != null ? delegate.getPlatform() : 0;
    }

    @Override
    public final String getSessionId() {
        return delegate != null ? delegate.getSessionId() : null;
    }

    @Override
    public final String getUserId() {
        return delegate != null ? delegate.getUserId() : null;
    }

    @Override
    public final String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : null;
    }

    @Override
    public final AppConfig getConfig() {
        return delegate != null ? delegate.getConfig() : null;
    }
}
