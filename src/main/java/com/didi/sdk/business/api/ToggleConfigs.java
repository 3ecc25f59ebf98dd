package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.Toggle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The remote toggles: looks them up by name and tells the listeners of a toggle when it changes
 * (and on every refresh, which the app asks for when the signed-in driver changes).
 */
public final class ToggleConfigs {

    public static final ToggleConfigs instance = new ToggleConfigs();

    public interface Listener {
        void onChanged(Toggle toggle);
    }

    /**
     * One list per toggle name. Copy-on-write lists let a listener be added while a notify is
     * walking the same list.
     */
    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();
    private ToggleInitConfig config;

    private ToggleConfigs() {
        // Added once per process, when the singleton is made; every toggle change then goes
        // through notifyListeners.
        Apollo.addListener(this::notifyListeners);
    }

    public static ToggleConfigs getInstance() {
        return instance;
    }

    public void init(ToggleInitConfig config) {
        this.config = config;
    }

    /** Reads every observed toggle again (for the current driver's params) and tells its listeners. */
    public void refresh() {
        // Logged only with a config and a params provider; the reads below run either way.
        if (config != null && config.getParamsProvider() != null) {
            ApiLogHelper.getInstance().log("ToggleConfigs", "refresh " + config.getNamespace() + " "
                    + config.getParamsProvider().getParams());
        }
        // Only names with a listener are read again; a toggle looked up but never observed is not
        // refreshed.
        for (String name : listeners.keySet()) {
            notifyListeners(Apollo.getToggle(name));
        }
    }

    public Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public Toggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }

    /** The toggle now, with the listener told of later changes. */
    public Toggle getToggle(String name, Listener listener) {
        // Added before the read, so a change right after the read still reaches the listener.
        addListener(name, listener);
        return Apollo.getToggle(name);
    }

    public IToggle get(String name) {
        return Apollo.getToggle(name);
    }

    public IToggle get(String name, Listener listener) {
        return getToggle(name, listener);
    }

    public void addListener(String name, Listener listener) {
        // The same listener added twice is told twice; no method here removes one.
        listeners.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void observe(String name, Listener listener) {
        addListener(name, listener);
    }

    private void notifyListeners(Toggle toggle) {
        // A change to a toggle nobody listens to is ignored.
        List<Listener> named = listeners.get(toggle.getName());
        if (named != null) {
            for (Listener l : named) {
                l.onChanged(toggle);
            }
        }
    }
}
