package com.sdk.poibase;

/** The POI module's log under its older name; see {@link PoiLogger}. */
public final class PoiBaseLog {
    private PoiBaseLog() {
    }

    public static void logError(String tag, String msg) {
        // Forwards the call, so both names log alike.
        PoiLogger.logError(tag, msg);
    }
}
