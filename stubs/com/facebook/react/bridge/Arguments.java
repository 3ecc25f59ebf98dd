package com.facebook.react.bridge;

/** Stand-in for React Native's argument factory. */
public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }
}
