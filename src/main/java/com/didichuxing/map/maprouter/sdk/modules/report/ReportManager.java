/*
 * Process-wide holder that wires a host-supplied ReportCallback into SdkBridge and later tears
 * report state down. setCallback installs a bridge whose getters all forward to the callback
 * currently held here, or clears the bridge for null. reset destroys any ReportEntry using the
 * callback's activity. release runs reset first and then drops the callback and bridge, so
 * teardown still has an activity to hand to destroy.
 */
package com.didichuxing.map.maprouter.sdk.modules.report;

import android.app.Activity;

import com.didi.sdk.keyreport.ReportEntry;
import com.didi.sdk.keyreport.reportparameter.input.FixInfo;
import com.didichuxing.map.maprouter.sdk.base.BridgeCallback;
import com.didichuxing.map.maprouter.sdk.base.SdkBridge;

public class ReportManager {

    private static final String TAG = "ReportManager";

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FIVE = 5;
    private boolean enabled;
    private int maxReportCount;
    private int reportLevel;

    private ReportEntry reportEntry;
    private ReportCallback callback;
    private Activity activity;

    public static final int LEVEL_THREE = 3;

    public static ReportManager instance;

    /**
     * Creates the shared instance lazily; the second null check under the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Defaults are reporting on, a cap of three reports and level one; the constructor is public,
     * so separate instances can exist beside the shared one.
     */
    public ReportManager() {
        maxReportCount = 3;
        reportLevel = 1;
        enabled = true;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A null callback clears the field and the bridge, as release does.
     */
    public void setCallback(ReportCallback callback) {
        this.callback = callback;
        if (callback != null) {
            // the bridge always reads through the current callback field
            SdkBridge.bridgeCallback = new BridgeCallback() {
                @Override
                public Activity getActivity() {
                    return ReportManager.this.callback.getActivity();
                }

                @Override
                public FixInfo getFixInfo() {
                    return ReportManager.this.callback.getFixInfo();
                }

                @Override
                public String getChannel() {
                    return ReportManager.this.callback.getChannel();
                }

                @Override
                public String getAppId() {
                    return ReportManager.this.callback.getAppId();
                }

                @Override
                public int getVersionCode() {
                    return ReportManager.this.callback.getVersionCode();
                }

                @Override
                public String getToken() {
                    return ReportManager.this.callback.getToken();
                }

                @Override
                public String getDeviceId() {
                    return ReportManager.this.callback.getDeviceId();
                }

                @Override
                public String getBizId() {
                    return ReportManager.this.callback.getBizId();
                }
            };
        } else {
            // Leaves no bridge still pointing at a previous callback.
            SdkBridge.bridgeCallback = null;
        }
    }

    public void release() {
        // Must run before the callback is cleared, since reset only destroys the entry while a
        // callback exists to supply its activity.
        reset();
        this.callback = null;
        SdkBridge.bridgeCallback = null;
    }

    public void reset() {
        // Without a callback, the entry is dropped below without being destroyed.
        if (callback != null) {
            if (reportEntry != null) {
                reportEntry.destroy(callback.getActivity());
            }
        }
        reportEntry = null;
        this.activity = null;
    }
}
