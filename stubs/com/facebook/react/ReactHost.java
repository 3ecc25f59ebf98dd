package com.facebook.react;

/**
 * Stand-in for React Native's host of a JS runtime (there is no JS engine on this JVM): a type only.
 */
public interface ReactHost {
}
