package com.didi.crossplatform.track.model;

/** Stand-in for the cross-platform tracker's engine stages. */
public class EngineItem {
    /** A stage of the engine's work, by name. */
    public static class CommonIndicator {
        public final String name;

        public CommonIndicator(String name) {
            this.name = name;
        }
    }
}
