package com.didi.hawiinav.outer.route;

/** Stand-in for the navigation engine's route settings (a type only). */
public class RouteConfig {
}
