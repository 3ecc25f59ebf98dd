package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.app.AppInfo;

/**
 * Settings of the log service: where logs go (base URL), whose they are (phone, driver number,
 * app info) and who is told of a crash.
 */
public final class LogConfig {

    public interface CrashHandler {
        void onCrash(Throwable throwable);
    }

    private final Context context;
    private final AppInfo appInfo;
    private final String baseUrl;
    private final String phone;
    private final String driverNo;
    private final CrashHandler crashHandler;

    private LogConfig(Builder b) {
        context = b.context;
        appInfo = b.appInfo;
        baseUrl = b.baseUrl;
        phone = b.phone;
        driverNo = b.driverNo;
        crashHandler = b.crashHandler;
    }

    public Context getContext() {
        return context;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    public static final class Builder {
        private Context context;
        private AppInfo appInfo;
        private String baseUrl;
        private String phone;
        private String driverNo;
        private CrashHandler crashHandler;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setDriverNo(String driverNo) {
            this.driverNo = driverNo;
            return this;
        }

        public Builder setCrashHandler(CrashHandler crashHandler) {
            this.crashHandler = crashHandler;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
