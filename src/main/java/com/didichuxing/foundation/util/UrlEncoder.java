package com.didichuxing.foundation.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encodes text as UTF-8.
 */
public final class UrlEncoder {

    private UrlEncoder() {
    }

    public static String encode(String text) {
        try {
            // Form encoding, so a space becomes '+', not %20.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this should not happen. It is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
