package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.app.AppInfo;

/**
 * Settings of the log service: where logs go (the context's files) and who is told of a crash. The
 * base URL, phone, driver number and app info are taken, but the log service here uploads nothing
 * and reads none of them.
 */
public final class LogConfig {

    public interface CrashHandler {
        void onCrash(Throwable throwable);
    }

    /**
     * The logs go to this context's files.
     */
    private final Context context;
    private final CrashHandler crashHandler;

    private LogConfig(Builder b) {
        context = b.context;
        crashHandler = b.crashHandler;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Null when the builder was given no handler.
     */
    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    public static final class Builder {
        private Context context;
        private CrashHandler crashHandler;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The app info, base URL, phone and driver number setters keep nothing. They only return
         * the builder.
         */
        public Builder setAppInfo(AppInfo appInfo) {
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            return this;
        }

        public Builder setPhone(String phone) {
            return this;
        }

        public Builder setDriverNo(String driverNo) {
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
