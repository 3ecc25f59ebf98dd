package com.didi.sdk.map.locale;

import java.util.Locale;

/** The map module's language: the device's, as a tag such as zh-CN or en-US. */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public String getLocale() {
        // Read on each call, so a changed default locale shows at once, e.g. zh-CN.
        return Locale.getDefault().toLanguageTag();
    }
}
