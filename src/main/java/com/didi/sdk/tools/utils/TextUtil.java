package com.didi.sdk.tools.utils;

/**
 * The empty-text check under the name TimeUtil uses; StringUtils holds it.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(String text) {
        // Same result as StringUtils.isEmpty: true for null and for "".
        return StringUtils.isEmpty(text);
    }
}
