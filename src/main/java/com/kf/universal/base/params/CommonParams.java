/*
 * Global parameter entry point with one instance from ServiceLocator, which reaches the private
 * constructor by reflection. addProvider registers a wrapper around the given provider, and
 * addListener passes listeners straight to ListenerRegistry.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.registry.ListenerRegistry;
import com.kf.universal.base.registry.ProviderRegistry;
import com.kf.universal.base.locator.ServiceLocator;

import java.util.HashMap;

/**
 * kf 全局参数
 */
public class CommonParams {

    private CommonParams() {
    }

    public static CommonParams getInstance() {
        return ServiceLocator.get(CommonParams.class);
    }

    public void addProvider(final ParamSpi.Provider provider) {
        // 包装外部 provider：参数中总是带上 token，再合并外部参数
        ProviderRegistry.register(new ParamSpi.Provider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> map = new HashMap<>();
                // The token goes in first, so a "token" key in the outer provider's map overwrites
                // it. With a null provider, the map holds just the token entry.
                map.put("token", getToken(context));
                HashMap<String, Object> next = provider == null ? null : provider.getParams(context);
                if (next != null) {
                    map.putAll(next);
                }
                return map;
            }

            @Override
            public String getToken(Context context) {
                // The wrapper's token comes only from the outer provider, and getParams above
                // reads it through this method.
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    public void addListener(ParamSpi.Listener listener) {
        ListenerRegistry.register(listener);
    }
}
