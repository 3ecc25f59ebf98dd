package com.didichuxing.apollo.sdk;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the remote-toggle SDK: toggles come from a local store that the app's start or a
 * test sets (setToggle); a toggle not in the store is off, or the default a caller gives. Listeners
 * hear each change.
 */
public final class Apollo {

    private static final Map<String, Toggle> STORE = new ConcurrentHashMap<>();
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private Apollo() {
    }

    public interface Listener {
        void onToggleChanged(Toggle toggle);
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        Toggle toggle = STORE.get(name);
        return toggle != null ? toggle : new Toggle(name, defaultAllow, null);
    }

    /** Puts a toggle in the store (on or off, with its params) and tells the listeners. */
    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        Toggle toggle = new Toggle(name, allow, params);
        STORE.put(name, toggle);
        for (Listener l : LISTENERS) {
            l.onToggleChanged(toggle);
        }
    }

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }
}
