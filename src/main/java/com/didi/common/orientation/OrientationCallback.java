package com.didi.common.orientation;

/**
 * Receives each smoothed reading; the azimuth is already corrected for landscape rotation.
 */
public interface OrientationCallback {
    void onOrientation(float azimuth, float pitch, float roll);
}
