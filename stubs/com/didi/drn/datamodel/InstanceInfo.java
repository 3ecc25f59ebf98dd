package com.didi.drn.datamodel;

/** Stand-in for the DRN engine's description of a JS instance: a type only. */
public class InstanceInfo {
}
