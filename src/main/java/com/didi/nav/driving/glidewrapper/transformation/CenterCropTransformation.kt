/*
 * A center-crop transformation with no state of its own; it only passes 0 to
 * BitmapTransformationWrapper.
 */
package com.didi.nav.driving.glidewrapper.transformation

class CenterCropTransformation : BitmapTransformationWrapper(0)
