package com.didi.nav.driving.glidewrapper.transformation;

/** Stand-in for the image loader's bitmap transformation: 0 crops to the centre, 1 rounds the corners. */
public class BitmapTransformationWrapper {
    public final int kind;

    public BitmapTransformationWrapper(int kind) {
        this.kind = kind;
    }
}
