package com.didi.hawiinav.route.segment;

/** A part of a route, known by its identifier: two elements with the same identifier are equal. */
public class RouteElement {
    /**
     * Kept non-null, since equals and hashCode call methods on it.
     */
    public String identifier = "";

    public RouteElement() {
    }

    /**
     * Copies only the identifier, so the copy equals rhs.
     */
    public RouteElement(RouteElement rhs) {
        identifier = rhs.identifier;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RouteElement && identifier.equals(((RouteElement) o).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }
}
