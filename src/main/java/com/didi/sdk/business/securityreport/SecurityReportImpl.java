/*
 * Implements SecurityReportService by forwarding each method to a SecurityReportHelper static, and
 * is annotated as the provider of that service. init takes the Application and the isCom flag out
 * of SecurityInitParams. Flushing, custom events and touch reporting are not on the service
 * itself; they are reached through one Callback object held by the instance.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityInitParams;
import com.didi.sdk.business.api.SecurityReportService;
import com.didichuxing.foundation.service.annotation.ServiceAnnotation;

@ServiceAnnotation(value = SecurityReportService.class)
public class SecurityReportImpl implements SecurityReportService {

    /**
     * Created once per service instance, so getCallback returns the same object on every call.
     */
    private final Callback callback = new SecurityCallback();

    @Override
    public void init(final SecurityInitParams params) {

        // params is dereferenced here, outside initSecurity's try block, so a null params throws
        // NullPointerException to the caller instead of being logged.
        SecurityReportHelper.initSecurity(params.getApplication(), params.isCom());
    }

    @Override
    public void reportGrabOrderJoin(String data) {

        SecurityReportHelper.reportGrabOrderJoin(data);
    }

    @Override
    public void reportGrabOrder(String data) {

        SecurityReportHelper.reportGrabOrder(data);
    }

    @Override
    public void reportRefuseOrder(String data) {

        SecurityReportHelper.reportRefuseOrder(data);
    }

    @Override
    public void reportSpeedOrder(String data) {

        SecurityReportHelper.reportSpeedOrder(data);
    }

    @Override
    public void reportStartCharge(String data) {

        SecurityReportHelper.reportStartCharge(data);
    }

    @Override
    public void reportStopCharge(String data) {

        SecurityReportHelper.reportStopCharge(data);
    }

    @Override
    public String getSecurityToken(String s) {

        return SecurityReportHelper.getSecurityToken(s);
    }

    @Override
    public Callback getCallback() {
        return callback;
    }

    /**
     * This static nested class holds no reference to the outer service and only forwards to helper
     * statics, so every instance behaves the same way.
     */
    static class SecurityCallback implements Callback {

        @Override
        public void flushEvents() {
            SecurityReportHelper.flushEvents();
        }

        @Override
        public void reportCustomEvent(String s) {
            SecurityReportHelper.reportCustomEvent(s);
        }

        @Override
        public void reportTouch(MotionEvent motionEvent) {
            SecurityReportHelper.reportTouch(motionEvent);
        }
    }
}
