package com.didi.sdk.business.api;

/**
 * The log storage service: its config and the loggers it hands out.
 */
public interface StorageServiceApi {

    void setConfig(LogConfig config);

    LogConfig getConfig();

    Logger getLogger(String tag);

    /**
     * The one-argument overloads leave printPrefix to the implementation.
     */
    Logger getLogger(String tag, boolean printPrefix);

    ExtendedLogger createLogger(String tag);

    ExtendedLogger createLogger(String tag, boolean printPrefix);

    interface Logger {
        void d(String msg);

        void info(String tag, String msg);

        void w(String msg);

        void w(String tag, String msg, Throwable t);

        void e(String tag, String msg, Throwable t);
    }

    /**
     * Adds nothing to Logger; createLogger hands out this type.
     */
    interface ExtendedLogger extends Logger {
    }
}
