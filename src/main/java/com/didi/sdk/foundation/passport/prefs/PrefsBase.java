/*
 * Wraps one private SharedPreferences file per subclass, named by getPrefsName, and offers typed
 * reads with defaults plus a clear that goes through a single editor made in the constructor.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PrefsBase {

    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @SuppressLint("CommitPrefEdits")
    public PrefsBase(Context context){
        // getPrefsName runs here, before the subclass constructor body, so it must not depend on
        // subclass fields. An empty name falls back to the simple class name.
        String prefsName = getPrefsName();
        if (StringUtils.isEmpty(prefsName)) {
            prefsName = getClass().getSimpleName();
        }

        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    /**
     * Each getter returns defval when the key is absent.
     */
    public String getString(String key, String defval) {
        return prefs.getString(key, defval);
    }

    public int getInt(String key, int defval) {
        return prefs.getInt(key, defval);
    }

    public float getFloat(String key, float defval) {
        return prefs.getFloat(key, defval);
    }

    public boolean getBoolean(String key, boolean defval) {
        return prefs.getBoolean(key, defval);
    }

    public long getLong(String key, long defval) {
        return prefs.getLong(key, defval);
    }


    /**
     * Clears the file through the shared editor and applies it.
     */
    public void clear() {
        // apply updates the in-memory values at once and writes to disk in the background, so no
        // success result is reported.
        editor.clear().apply();
    }

    protected abstract String getPrefsName();
}
