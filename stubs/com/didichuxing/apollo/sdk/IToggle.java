package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the remote-toggle SDK's toggle: whether it is on, and its params.
 */
public interface IToggle {
    boolean allow();

    IExperiment getExperiment();

    IExperiment getConfig();
}
