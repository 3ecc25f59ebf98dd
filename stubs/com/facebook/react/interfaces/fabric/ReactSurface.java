package com.facebook.react.interfaces.fabric;

/**
 * Stand-in for React Native's rendering surface (no renderer here): a type only.
 */
public interface ReactSurface {
}
