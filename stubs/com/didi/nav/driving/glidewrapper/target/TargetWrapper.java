package com.didi.nav.driving.glidewrapper.target;

/** Stand-in for the image loader's target that receives a resource of type R (a type only). */
public class TargetWrapper<R> {
}
