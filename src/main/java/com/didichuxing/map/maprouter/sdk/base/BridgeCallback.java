package com.didichuxing.map.maprouter.sdk.base;

import android.app.Activity;

import com.didi.sdk.keyreport.reportparameter.input.FixInfo;

/** What the map router's modules ask of the app: the screen, the fix and the app's identity. */
public interface BridgeCallback {
    /**
     * The app implements this, and the router's modules reach it through SdkBridge.bridgeCallback.
     */
    Activity getActivity();

    FixInfo getFixInfo();

    String getChannel();

    String getAppId();

    int getVersionCode();

    String getToken();

    String getDeviceId();

    String getBizId();
}
