package com.didi.sdk.map.language;

import com.didi.sdk.map.locale.LocaleManager;

/** Stand-in for the map SDK's language setting: the map module's language (LocaleManager). */
public final class LanguageManager {
    private static final LanguageManager INSTANCE = new LanguageManager();

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return LocaleManager.getInstance().getLocale();
    }
}
