package com.facebook.react.bridge;

/** Stand-in for React Native's promise handed to a native module. */
public interface Promise {
    void resolve(Object value);
}
