package com.didi.hawiinav.core.model.car;

/** Stand-in for the navigation engine's model of a route's Lane data (a type only). */
public class LaneInfo {
}
