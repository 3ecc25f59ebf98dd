package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the remote-toggle SDK's experiment: the params of a toggle.
 */
public interface IExperiment {
    /** The param converted to the default's type; the default when absent or not convertible. */
    <T> T getParam(String key, T defaultValue);

    String getStringParam(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    int getIntValue(String key, int defaultValue);

    /** The experiment group the user is in ("" for none). */
    String getHitGroup();
}
