package com.didi.sdk.business.core.modesettings.api;

/**
 * Stand-in for the customer-service session (chat with support): there is no support desk here,
 * so opening a session only counts it for a run or test to read.
 */
public final class ModeSettings {

    private static final ModeSettings INSTANCE = new ModeSettings();

    private int openedSessions;

    private ModeSettings() {
    }

    public static ModeSettings getInstance() {
        return INSTANCE;
    }

    public void openSession() {
        openedSessions++;
    }

    public int getOpenedSessions() {
        return openedSessions;
    }
}
