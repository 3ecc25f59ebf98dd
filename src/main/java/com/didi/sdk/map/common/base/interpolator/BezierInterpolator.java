package com.didi.sdk.map.common.base.interpolator;

import android.view.animation.Interpolator;

/**
 * Cubic Bezier easing from (0,0) to (1,1) through the control points (x1,y1) and (x2,y2), as CSS
 * cubic-bezier: the progress for a time is the curve's y where its x equals that time.
 */
public class BezierInterpolator implements Interpolator {
    private final double x1;
    private final double y1;
    private final double x2;
    private final double y2;

    public BezierInterpolator(double x1, double y1, double x2, double y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public float getInterpolation(float time) {
        // x(t) grows with t, so bisection finds the t whose x is the given time.
        double lo = 0;
        double hi = 1;
        // Overwritten on the first pass, so this starting value is never used.
        double t = time;
        // Fifty halvings shrink the interval to 2^-50, about 1e-15, close to double precision for
        // values in [0,1].
        for (int i = 0; i < 50; i++) {
            t = (lo + hi) / 2;
            if (curve(t, x1, x2) < time) {
                lo = t;
            } else {
                hi = t;
            }
        }
        return (float) curve(t, y1, y2);
    }

    /**
     * Bernstein form with P0=0 and P3=1. At t=0.5 it gives 0.375*(p1+p2)+0.125.
     */
    private static double curve(double t, double p1, double p2) {
        double u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
