package com.didi.sdk.util;

/** The map module's name for the shared text checks in {@link com.didi.sdk.tools.utils.TextUtil}. */
public final class TextUtil {
    private TextUtil() {
    }

    /**
     * This forwards as it is. The result on null is the shared check's.
     */
    public static boolean isEmpty(String text) {
        return com.didi.sdk.tools.utils.TextUtil.isEmpty(text);
    }
}
