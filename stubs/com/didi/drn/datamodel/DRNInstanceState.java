package com.didi.drn.datamodel;

/** Stand-in for the DRN engine's states of a JS instance. */
public enum DRNInstanceState {
    UNKNOWN, CREATING, READY, ERROR
}
