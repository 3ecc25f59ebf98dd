package com.didi.sdk.keyreport;

import android.app.Activity;

/** Stand-in for the road-report screen's entry (its button on the map): it lets the screen go. */
public class ReportEntry {
    public void destroy(Activity activity) {
    }
}
