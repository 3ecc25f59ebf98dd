package com.kf.universal.base.registry;

import com.kf.universal.base.params.ParamSpi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The registered pay-param providers, in the order they came. */
public final class ProviderRegistry {

    /**
     * Copy-on-write lets register run on any thread while the list is read. Duplicates are not
     * checked.
     */
    private static final List<ParamSpi.Provider> providers = new CopyOnWriteArrayList<>();

    private ProviderRegistry() {
    }

    public static void register(ParamSpi.Provider provider) {
        providers.add(provider);
    }
}
