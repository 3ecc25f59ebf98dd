/*
 * A route element with a kind, a location, and an order that defaults to -1.
 */
package com.didi.hawiinav.route.segment;

import com.didi.map.outer.model.LatLng;

public class RoutePoint extends RouteElement {

    public int kind;
    public int order = -1;
    public LatLng location;

    public RoutePoint() {
    }

    /**
     * Copies kind and order from rhs; location stays null.
     */
    public RoutePoint(RoutePoint rhs) {
        super(rhs);
        kind = rhs.kind;
        order = rhs.order;
    }
}
