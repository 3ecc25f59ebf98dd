package com.didi.drn.api;

/** Stand-in for the DRN engine's channel between a page container and its JS: a type only. */
public interface ContainerMessenger {
}
