package com.didichuxing.tracklib.common;

/** Stand-in for the track server's signing secret: a local placeholder, not a real key. */
public final class SignSecret {
    private SignSecret() {
    }

    public static String getSecret() {
        return "local-test-secret";
    }
}
