package com.facebook.react.bridge;

import java.util.HashMap;

/** Stand-in for React Native's map passed to JS: readable as a HashMap. */
public interface ReadableMap {
    HashMap<String, Object> toHashMap();
}
