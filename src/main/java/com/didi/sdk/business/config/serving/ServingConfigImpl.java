/*
 * Registered as a CommonDiPushListener service. When a push of type 22 arrives, it ignores the
 * payload and asks the config service provider to reload.
 */
package com.didi.sdk.business.config.serving;

import com.didi.sdk.business.api.ConfigService;
import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.messaging.CommonDiPushListener;
import com.didichuxing.foundation.service.annotation.ServiceAnnotation;

/**
 * 收到推送后重新加载配置
 */
@ServiceAnnotation(value = CommonDiPushListener.class)
public final class ServingConfigImpl implements CommonDiPushListener {

    @Override
    public void onReceived(String s) throws Exception {
        // The cast selects the load overload that takes a Callback; passing null supplies no
        // callback.
        ConfigService.getInstance().getConfigServiceProvider().load((ConfigServiceProvider.Loader.Callback) null);
    }

    @Override
    public int getTargetMsgType() {
        return 22;
    }

}
