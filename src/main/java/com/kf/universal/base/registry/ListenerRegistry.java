package com.kf.universal.base.registry;

import com.kf.universal.base.params.ParamSpi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The registered pay-param listeners, in the order they came. */
public final class ListenerRegistry {

    /**
     * Copy-on-write lets register run on any thread while the list is read. Duplicates are not
     * checked.
     */
    private static final List<ParamSpi.Listener> listeners = new CopyOnWriteArrayList<>();

    private ListenerRegistry() {
    }

    public static void register(ParamSpi.Listener listener) {
        listeners.add(listener);
    }
}
