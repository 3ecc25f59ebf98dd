package com.didi.sdk.business.api;

/**
 * Named key-value stores that outlive the process.
 */
public interface KVStorageServiceProvider {

    /**
     * The same name always reaches the same stored data.
     */
    Storage getStorage(String name);

    interface Storage {
        /**
         * Each getter returns defaultValue when the key is absent.
         */
        boolean getBoolean(String key, boolean defaultValue);

        void putBoolean(String key, boolean value);

        int getInt(String key, int defaultValue);

        void putInt(String key, int value);

        String getString(String key, String defaultValue);

        void putString(String key, String value);
    }
}
