package com.didi.sdk.log;

import android.util.Log;

/** Stand-in for the SDK's logging facade: a named logger writing to the Android log. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    public static final class Logger {
        private final String name;

        Logger(String name) {
            this.name = name;
        }

        public void info(String msg, Object... args) {
            Log.i(name, args.length == 0 ? msg : String.format(msg, args));
        }
    }
}
