package com.didi.sdk.business.api;

import android.util.Log;

import com.didichuxing.foundation.service.ServiceLocator;

/**
 * The app's log: writes through the log storage service when one is registered, otherwise to
 * Logcat.
 */
public final class ApiLogHelper {

    private static final String TAG = "ApiLogHelper";
    private static final ApiLogHelper INSTANCE = new ApiLogHelper();
    /**
     * The Logcat fallback; d and w log under this class's TAG, as they carry none.
     */
    private static final StorageServiceApi.Logger LOGCAT = new StorageServiceApi.Logger() {
        @Override
        public void d(String msg) {
            Log.d(TAG, msg);
        }

        @Override
        public void info(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void w(String msg) {
            Log.w(TAG, msg);
        }

        @Override
        public void w(String tag, String msg, Throwable t) {
            Log.w(tag, msg, t);
        }

        @Override
        public void e(String tag, String msg, Throwable t) {
            Log.e(tag, msg, t);
        }
    };

    private ApiLogHelper() {
    }

    public static ApiLogHelper getInstance() {
        return INSTANCE;
    }

    public static StorageServiceApi.Logger getLogger() {
        // Resolved on each call: Logcat until the storage service is registered, that service
        // afterwards.
        StorageServiceApi storage = ServiceLocator.getService(StorageServiceApi.class).get();
        return storage != null ? storage.getLogger(TAG) : LOGCAT;
    }

    /** Hands the config to the log storage service, when there is one. */
    public void init(LogConfig config) {
        // Without a storage service the config is dropped, not kept for a service registered
        // later.
        StorageServiceApi storage = ServiceLocator.getService(StorageServiceApi.class).get();
        if (storage != null) {
            storage.setConfig(config);
        }
    }

    public void log(String msg) {
        getLogger().d(msg);
    }

    public void log(String tag, String msg) {
        getLogger().info(tag, msg);
    }

    public void info(String tag, String msg) {
        getLogger().info(tag, msg);
    }

    public void debug(String tag, String msg) {
        // d takes no tag, so the tag is put into the message.
        getLogger().d(tag + " " + msg);
    }

    public void warn(String msg) {
        getLogger().w(msg);
    }

    public void error(String tag, String msg) {
        // With a null throwable only the message is logged.
        getLogger().e(tag, msg, null);
    }

    public void error(String tag, String msg, Throwable t) {
        getLogger().e(tag, msg, t);
    }

    public void logError(String msg) {
        // Logged under this class's TAG.
        getLogger().e(TAG, msg, null);
    }
}
