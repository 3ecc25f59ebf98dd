package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The key-value stores, each a SharedPreferences file of its name.
 */
public final class KVStorageManager implements KVStorageServiceProvider {

    private static final KVStorageManager INSTANCE = new KVStorageManager();

    private KVStorageManager() {
    }

    public static KVStorageManager getInstance() {
        return INSTANCE;
    }

    @Override
    public Storage getStorage(String name) {
        // Gives a new wrapper on each call. Wrappers of the same name share one preferences file
        // and its data.
        return new PrefsStorage(name);
    }

    private static final class PrefsStorage implements Storage {
        private final String name;

        PrefsStorage(String name) {
            this.name = name;
        }

        private SharedPreferences prefs() {
            // Looked up on every read and write, so a storage may be made before the app context
            // exists. The context must be set before the first access.
            return AppContextProvider.getInstance().getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs().getBoolean(key, defaultValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            // apply() writes to disk in the background. Later reads in this process see the new
            // value at once.
            prefs().edit().putBoolean(key, value).apply();
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return prefs().getInt(key, defaultValue);
        }

        @Override
        public void putInt(String key, int value) {
            prefs().edit().putInt(key, value).apply();
        }

        @Override
        public String getString(String key, String defaultValue) {
            return prefs().getString(key, defaultValue);
        }

        @Override
        public void putString(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }
    }
}
