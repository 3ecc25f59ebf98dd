/*
 * A rounded-rectangle transformation that passes 1 to BitmapTransformationWrapper and keeps the
 * given radius as a read-only property.
 */
package com.didi.nav.driving.glidewrapper.transformation

class RoundRectTransformation(val radius:Int) : BitmapTransformationWrapper(1)
