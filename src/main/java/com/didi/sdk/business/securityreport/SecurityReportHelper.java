/*
 * Wraps SecurityWrapper's static calls in named static methods, so callers report events without
 * knowing the event-name strings. initSecurity starts the SDK in COM or UNCOM mode and registers a
 * callback that reads phone, uid and ticket from DriverInfoService. Each report method passes its
 * own event-name constant and the caller's data string straight to SecurityWrapper.reportEvent.
 * The flush, custom-event, touch and token methods forward unchanged. None of them checks whether
 * initSecurity has already run.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.ApiLogHelper;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.security.wireless.adapter.SecurityWrapper;
import com.didi.security.wireless.adapter.UserInfoCallback;

/**
 * 安全SDK接口层
 */

public class SecurityReportHelper {

    private static final String logTag = "SecurityReportHelper -> ";

    private static final String grabOrderJoinEvent = "event_grab_order_join";//抢单

    /**
     * Sent by reportGrabOrder, while grabOrderJoinEvent is sent by reportGrabOrderJoin; the two
     * methods differ only in this name.
     */
    private static final String grabOrderEvent = "event_grab_order";

    private static final String refuseOrderEvent = "event_refuse_order";//抢单拒绝

    private static final String speedOrderEvent = "event_speed_order";

    private static final String startChargeEvent = "event_start_charge";//开始充电

    private static final String stopChargeEvent = "event_stop_charge";//停止充电


    public static void initSecurity(final Application application, boolean isCom) {

        // Init and callback registration share one try block. If init throws, the callback is
        // never registered. The exception is only logged, so callers cannot tell that setup
        // failed. Errors are not caught.
        try {
            //SDK初始化
            SecurityWrapper.init(application, isCom ? SecurityWrapper.uMode.COM : SecurityWrapper.uMode.UNCOM);

            //业务侧登录信息回调
            SecurityWrapper.setUserInfoCallback(application, new UserInfoCallback() {
                @Override
                public String getPhone() {
                    // The value is fetched from DriverInfoService on each call rather than at
                    // init, so a later login or logout is reflected when the SDK asks again.
                    return DriverInfoService.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return DriverInfoService.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return DriverInfoService.getInstance().getTicket();
                }

                @Override
                public void onInit(int i) {

                }
            });
        } catch (Exception e) {
            ApiLogHelper.getInstance().error(logTag, "Initialize security SDK error", e);
        }
    }

    /**
     * 上传抢单事件
     *
     * @param data 抢单数据
     */
    public static void reportGrabOrderJoin(String data) {
        // data is forwarded as given, with no null or empty check in this layer.
        SecurityWrapper.reportEvent(grabOrderJoinEvent, data);
    }

    /**
     * 上传抢单事件
     *
     * @param data 抢单数据
     */
    public static void reportGrabOrder(String data) {
        SecurityWrapper.reportEvent(grabOrderEvent, data);
    }

    /**
     * 上传抢单拒绝
     *
     * @param data 抢单数据
     */
    public static void reportRefuseOrder(String data) {
        SecurityWrapper.reportEvent(refuseOrderEvent, data);
    }

    /**
     * 上传event_speed_order事件
     *
     * @param data 事件数据
     */
    public static void reportSpeedOrder(String data) {
        SecurityWrapper.reportEvent(speedOrderEvent, data);
    }

    /**
     * 上传开始充电
     *
     * @param data 事件数据
     */
    public static void reportStartCharge(String data) {
        SecurityWrapper.reportEvent(startChargeEvent, data);
    }


    /**
     * 上传停止充电数据
     *
     * @param data 事件数据
     */
    public static void reportStopCharge(String data) {
        SecurityWrapper.reportEvent(stopChargeEvent, data);
    }

    /**
     * 安全SDK刷新事件
     */
    public static void flushEvents() {
        // Event buffering and sending are handled entirely inside SecurityWrapper; this method
        // only triggers its flush.
        SecurityWrapper.flush();
    }


    /**
     * 上传自定义事件
     *
     * @param data 自定义数据
     */
    public static void reportCustomEvent(String data) {
        SecurityWrapper.reportCustomEvent(data);
    }

    /**
     * 上传触摸事件
     *
     * @param event 事件参数
     */
    public static void reportTouch(MotionEvent event) {
        // The MotionEvent is handed over as is; whether the SDK keeps it after the call is decided
        // by SecurityWrapper.
        SecurityWrapper.reportTouchEvent(event);
    }

    /**
     * 获取token
     *
     * @param s 输入串
     */
    public static String getSecurityToken(String s) {
        // Returns SecurityWrapper's result for s directly; nothing is cached here.
        return SecurityWrapper.getSecurityToken(s);
    }

}
