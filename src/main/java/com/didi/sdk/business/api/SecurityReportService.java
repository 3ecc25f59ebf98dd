package com.didi.sdk.business.api;

import android.view.MotionEvent;

/**
 * The anti-fraud report service: order and charging events, touches, custom events and tokens.
 */
public interface SecurityReportService {

    /**
     * Takes the app and the company-mode flag the service starts with.
     */
    void init(SecurityInitParams params);

    /**
     * Each report passes its event data as one string.
     */
    void reportGrabOrderJoin(String data);

    void reportGrabOrder(String data);

    void reportRefuseOrder(String data);

    void reportSpeedOrder(String data);

    void reportStartCharge(String data);

    void reportStopCharge(String data);

    String getSecurityToken(String s);

    /**
     * The object the SDK side calls for flushes, custom events and touches.
     */
    Callback getCallback();

    /** What the SDK side calls: flush, custom events, touches. */
    interface Callback {
        void flushEvents();

        void reportCustomEvent(String data);

        void reportTouch(MotionEvent event);
    }
}
