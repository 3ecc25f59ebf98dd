/*
 * Helpers that turn a planar lat/lng difference into a heading, and that compare angles across the
 * 0/360 wrap.
 */
package com.didi.map.hawaii.slidingdowngrade.heading;

import com.didi.map.outer.model.LatLng;

public class HeadingUtil {
    // Heading in degrees from the planar lat/lng difference, 0 pointing north.
    public static float computeHeading(final LatLng origin, final LatLng toPoint) {
        if (origin == null || toPoint == null) {
            return 0.0f;
        } else {
            double dy = toPoint.latitude - origin.latitude;
            double dx = toPoint.longitude - origin.longitude;
            // The result lies in [-90, 270); for example, dx=1 and dy=0 give 90 (east).
            return (float) (90.0d - (Math.atan2(dy, dx) / Math.PI) * 180.0d);
        }
    }

    // Difference a - b normalized into the range [-180, 180].
    public static float computeAngleDelta(float a, float b) {
        float v = a - b;
        if (v < -180.0f) {
            v += 360.0f;
        }
        return v > 180.0f ? v - 360.0f : v;
    }

    public static float unwrapAngle(float angle, float reference) {
        // Only the reference is shifted. For example, angle 350 and reference 10 give 370.
        return angle - reference > 180.0f ? reference + 360.0f : reference;
    }
}
