package com.didi.sdk.business.api;

/**
 * Stand-in for the TTS engine's service interface: the priority a voice plays at and the listener
 * of a playing task.
 */
public interface TTServiceProvider {

    /** How urgent a voice is; a higher one plays first. */
    @interface Priority {
        int NORMAL = 0;
        int HIGH = 1;
    }

    /** Told about a playing task. */
    interface Listener {
    }
}
