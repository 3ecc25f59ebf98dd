package com.didichuxing.pkg.download.core;

import com.didichuxing.pkg.download.config.PkgDownloadProvider;

import java.util.ServiceLoader;

/**
 * Stand-in for the offline-package download engine: its settings come from the app's
 * {@link PkgDownloadProvider}, found through the service registry.
 */
public final class DownloadSdk {
    private static PkgDownloadProvider config;

    private DownloadSdk() {
    }

    public static synchronized PkgDownloadProvider getConfig() {
        if (config == null) {
            config = ServiceLoader.load(PkgDownloadProvider.class).iterator().next();
        }
        return config;
    }
}
