package com.didi.tools.performance.config;

import android.content.Context;
import android.content.SharedPreferences;

/** The performance switches kept from the last launch, on the device. */
public final class RemoteConfig {
    private final SharedPreferences store;

    private RemoteConfig(Context context) {
        store = context.getApplicationContext().getSharedPreferences("performance_remote_config", Context.MODE_PRIVATE);
    }

    /** The app's store (the platform keeps one per name). */
    public static RemoteConfig getInstance(Context context) {
        // Each call makes a new wrapper, but the platform gives the same preferences for the name,
        // so values agree.
        return new RemoteConfig(context);
    }

    public boolean getBoolean(String key, boolean def) {
        return store.getBoolean(key, def);
    }

    public String getString(String key, String def) {
        return store.getString(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply returns at once. The value reads back immediately and reaches disk later.
        store.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        store.edit().putString(key, value).apply();
    }

    /** Writes what was put to the device. */
    public void sync() {
        // commit blocks the calling thread, unlike the apply() used by the put methods.
        store.edit().commit();
    }
}
