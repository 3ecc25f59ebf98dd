/*
 * Implements the storage service API by handing every call to LogSettings. Configuration goes
 * through LogSettings' static methods rather than an instance, so each caller reads and writes the
 * same settings. Every logger request builds a new LogSettings and asks it for a logger, and the
 * getLogger variants forward to createLogger. Both kinds of call therefore return the extended
 * logger type.
 */
package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.LogConfig;
import com.didi.sdk.business.api.StorageServiceApi;
import com.didi.sdk.foundation.storage.core.impl.LogSettings;
import com.didichuxing.foundation.spi.annotation.ServiceAnnotation;

/*-
 * 存储插件的接口实现
 */
@ServiceAnnotation(value = StorageServiceApi.class)
public class StorageService implements StorageServiceApi {
    @Override
    public void setConfig(LogConfig config) {
        LogSettings.setConfig(config);
    }

    @Override
    public LogConfig getConfig() {
        return LogSettings.getConfig();
    }

    @Override
    public StorageServiceApi.Logger getLogger(String tag) {
        // The ExtendedLogger from createLogger is returned under the narrower Logger type.
        return createLogger(tag);
    }

    @Override
    public StorageServiceApi.Logger getLogger(String tag, boolean printPrefix) {
        return createLogger(tag, printPrefix);
    }

    @Override
    public StorageServiceApi.ExtendedLogger createLogger(String tag) {
        // Nothing is cached here, so two calls with the same tag build two separate LogSettings.
        LogSettings settings = new LogSettings();
        return settings.createLogger(tag);
    }

    @Override
    public StorageServiceApi.ExtendedLogger createLogger(String tag, boolean printPrefix) {
        LogSettings settings = new LogSettings();
        // Same as the single-argument form, but printPrefix is passed through unchanged.
        return settings.createLogger(tag, printPrefix);
    }
}
