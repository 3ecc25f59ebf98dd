package com.didi.hawiinav.core.model.car;

/** Stand-in for the navigation engine's model of a route's RouteLink data (a type only). */
public class RouteLink {
}
