package com.didi.nav.driving.glidewrapper;

/** Stand-in for the image loader's per-screen handle (a type only; no images load here). */
public class GlideWrapperBuilder {
}
