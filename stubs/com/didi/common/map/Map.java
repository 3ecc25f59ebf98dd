package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.LatLng;

/**
 * Stand-in for the map SDK's map: it draws nothing and keeps only its camera, which moves at once
 * (an animation ends where it would end).
 */
public class Map {
    private CameraPosition camera = new CameraPosition(null, 15f);

    /** Called when an animation of the camera ends or is cancelled. */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void stopAnimation() {
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target;
        camera = new CameraPosition(target, Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }
}
