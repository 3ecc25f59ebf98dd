package com.didi.sdk.business.api.app;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.annotation.NotificationAnnotation;

/**
 * Basic application information provided to components.
 */
@NotificationAnnotation
public interface AppInfo {
    /**
     * Implementations registered with the ServiceLocator back AppApi; any method here may be
     * reached through that facade.
     */
    Context getContext();

    String getToken();

    String getPackageName();

    String getChannel();

    String getAppName();

    String getEnvironment();

    int getAppVersionCode();

    String getPhoneNumber();

    /**
     * Gets the top activity.
     *
     * @return Top activity
     */
    Activity getTopActivity();

    /**
     * Gets the current activity.
     *
     * @return Current activity
     */
    Activity getCurrentActivity();

    String getCityName();
    
    /**
     * AppApi reports false for this whenever no implementation is available.
     */
    boolean isLoggedIn();

    double getLatitude();

    double getLongitude();

    int getPlatform();

    String getSessionId();

    String getUserId();

    String getDeviceId();

    AppConfig getConfig();
}
