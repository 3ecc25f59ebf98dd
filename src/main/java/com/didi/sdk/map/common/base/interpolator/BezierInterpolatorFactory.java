/*
 * Hands out interpolators built from four control values through one shared factory, held in a
 * nested holder class so the instance is created the first time getInstance runs. Each getter
 * builds a new BezierInterpolator on every call, so callers never share one.
 */
package com.didi.sdk.map.common.base.interpolator;

import android.view.animation.Interpolator;

public class BezierInterpolatorFactory {

    private BezierInterpolatorFactory() {
    }

    public static BezierInterpolatorFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Interpolator getEaseOutExpo() {
        //easeOutExpo
        return new BezierInterpolator(0.28d, 1, 0.38d, 1);
    }

    public Interpolator getEase() {
        //ease
        return new BezierInterpolator(0.25d, 0.1d, 0.25d, 1);
    }

    public Interpolator getEaseIn() {
        //easeIn
        return new BezierInterpolator(0.75d, 0, 0.75d, 0.9d);
    }

    public Interpolator getBezier(double cx0, double cy0, double cx1, double cy1) {
        return new BezierInterpolator(cx0, cy0, cx1, cy1);
    }

    private static class SingletonHolder {
        private static final BezierInterpolatorFactory INSTANCE =
                new BezierInterpolatorFactory();
    }
}
