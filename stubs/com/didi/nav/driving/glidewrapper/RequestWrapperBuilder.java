package com.didi.nav.driving.glidewrapper;

/** Stand-in for the image loader's request of a resource of type R (a type only). */
public class RequestWrapperBuilder<R> {
}
