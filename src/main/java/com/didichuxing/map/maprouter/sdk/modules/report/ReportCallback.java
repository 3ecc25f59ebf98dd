/*
 * Host-side source of report parameters; ReportManager forwards each getter one to one through the
 * bridge it installs on SdkBridge.
 */
package com.didichuxing.map.maprouter.sdk.modules.report;

import android.app.Activity;

import com.didi.sdk.keyreport.reportparameter.input.FixInfo;

/**
 * 上报参数回调
 */
public interface ReportCallback {

    String getToken();

    String getDeviceId();

    int getVersionCode();

    String getAppId();

    String getBizId();

    String getChannel();

    FixInfo getFixInfo();

    Activity getActivity();
}
