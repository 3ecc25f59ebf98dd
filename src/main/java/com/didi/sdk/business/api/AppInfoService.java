package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.core.content.ContextCompat;

import com.didi.sdk.business.api.app.AppApi;
import com.didi.sdk.business.api.app.AppInfo;

/**
 * The app's identity (ids, channel, name, debug flag) and its look (highlight colour), read from
 * the app's resources.
 */
public final class AppInfoService {

    public static final AppInfoService instance = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return instance;
    }

    private static Context context() {
        // Every method below that reads the context throws before AppContextProvider.init.
        return AppContextProvider.getInstance().getAppContext();
    }

    public AppInfo getAppInfo() {
        return AppApi.getInstance();
    }

    public boolean isDebug() {
        // Follows the build's debuggable flag as the installed app reports it.
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    public String getAppName() {
        // loadLabel gives a CharSequence; valueOf turns it into a String.
        return String.valueOf(context().getApplicationInfo().loadLabel(context().getPackageManager()));
    }

    public String getAppId() {
        // These come from the app's resources, so each app supplies its own values.
        return context().getString(R.string.app_id);
    }

    public String getCompanyId() {
        return context().getString(R.string.company_id);
    }

    public String getProductCode() {
        return context().getString(R.string.product_code);
    }

    public int getBizType() {
        return context().getResources().getInteger(R.integer.biz_type);
    }

    public String getAccessKeyId() {
        return context().getString(R.string.access_key_id);
    }

    public String getAppMarketChannel() {
        return context().getString(R.string.app_market_channel);
    }

    public String getBaichuanAppId() {
        return context().getString(R.string.baichuan_app_id);
    }

    public boolean isKfProtocolEnabled() {
        return context().getResources().getBoolean(R.bool.kf_protocol_enabled);
    }

    public int getHighlightColor() {
        // ContextCompat reads the colour the same way on old and new API levels.
        return ContextCompat.getColor(context(), R.color.highlight_color);
    }

    public int getTextCursorColor() {
        // The cursor has no colour of its own; it takes the highlight colour.
        return getHighlightColor();
    }

    /** Rounded corners are drawn on every device the app supports. */
    public boolean shouldSkipRoundCorners() {
        // Fixed false: callers always draw the corners.
        return false;
    }
}
