/*
 * Declares how Android notifications are supplied in three states (ongoing, silent and default),
 * with an integer state code and a getter for each state.
 */
package com.didi.sdk.foundation.push.didi.notification;

import android.app.Notification;

import com.didichuxing.foundation.service.annotation.NotificationAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通知状态工厂类
 */
@NotificationAnnotation
public interface NotificationFactory {

    /**
     * 默认状态
     */
    int STATE_DEFAULT = 0;

    /**
     * 常驻通知栏状态
     */
    int STATE_ONGOING = 1;

    /**
     * 静默状态
     */
    int STATE_SILENT = -1;

    /**
     * Source-retention marker that is dropped at compile time and cannot be seen through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Marker{}

    /**
     * 获取常驻通知栏Notification
     */
    Notification getOngoingNotification();

    /**
     * 获取静默Notification
     */
    Notification getSilentNotification();

    /**
     * 获取常规Notification
     */
    Notification getDefaultNotification();
}
