/*
 * Supplies message-center configuration by forwarding each value to static getters on PushLogger.
 * Two values are adapted before they are returned: the phone number and the app type.
 */
package com.didi.sdk.foundation.push.provider;

import com.didi.sdk.foundation.push.PushLogger;
import com.didi.sdk.messagecenter.MessageCenterProvider;

import java.util.Objects;

/**
 * 消息中心配置参数
 */
public class PushInfoProvider extends MessageCenterProvider {

    @Override
    public String getSessionId() {
        return PushLogger.getSessionId();
    }

    @Override
    public String getPhoneNumber() {
        // A phone number of "0" means none and is returned as an empty string. Any other value,
        // null included, passes through unchanged.
        return Objects.equals(PushLogger.getPhoneNumber(), "0") ? "" :
                PushLogger.getPhoneNumber();
    }

    @Override
    public String getChannelType() {
        return PushLogger.getChannelType();
    }

    @Override
    public boolean isDebugEnabled() {
        return PushLogger.isDebugEnabled();
    }

    @Override
    public String getAppType() {
        // The app type is returned as its String.valueOf text.
        return String.valueOf(PushLogger.getAppType());
    }
}
